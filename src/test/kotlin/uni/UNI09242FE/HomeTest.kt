/*
 * Tests of the home page: config loading, the privacy modal, service cards, exchange list,
 * pending-transfer prompt, tab bar, refresh and banners. Each starts the app through the text
 * host, taps by visible text or image address, and checks the screen, the UniDevice record, what
 * WeChat opened and page fields read on the UI thread.
 */
package uni.UNI09242FE

import apps.WeChatApp
import io.dcloud.uniapp.extapi.UniDevice
import io.dcloud.uts.UIThread
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class HomeTest : AppHarness() {
    private fun home() = page<GenPagesHomeHome>()

    @Test
    fun `open hides the tab bar, loads the system config and shows one image per exchange entry`() {
        val screen = host.start()
        assertTrue(UniDevice.tabBarHidden)
        val home = home()
        assertEquals(listOf("https://work.weixin.qq.example/kfid/kfc0001", "800123456", "4008001234"),
            UIThread.run { listOf(home.customerServiceUrl, home.customerQQ, home.contactPhone) })
        // One card image per exchange entry; the config holds four.
        assertEquals(4, Regex("src=https://cdn.app.example/exchange/card-").findAll(screen).count())
        assertTrue(UIThread.run { home.lastLoadTime.toLong() } > 0)
    }

    @Test
    fun `privacy modal links open the webview, agree is remembered, disagree exits`() {
        // The harness presets the agreement flag; removing it makes the modal show on launch.
        UniDevice.storage.remove("privacy_agreed")
        assertTrue(host.start().contains("《隐私政策》"))
        run("tap 《用户协议》")
        // The link opens the webview with its url and title percent-encoded in the query.
        assertEquals("navigateTo /pages/webview/webview?url=https%3A%2F%2Fagreement.app.example%2Fuser-agreement-v1.0.0.html&title=%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE", lastNavigation())
        assertFalse(run("back", "tap 同意").contains("《隐私政策》"))
        assertEquals(true, UniDevice.storage["privacy_agreed"])
        // launch restarts the app but keeps storage, so the stored agreement keeps the modal away.
        assertFalse(host.launch().contains("《隐私政策》"))
        UniDevice.storage.remove("privacy_agreed")
        host.launch()
        assertFalse(run("tap 不同意").contains("《隐私政策》"))
        assertTrue(UniDevice.exited)
    }

    @Test
    fun `cards navigate, show the configured QQ and phone and copy them`() {
        host.start()
        run("tap 领券中心")
        assertEquals("navigateTo /pages/coupon_center/coupon_center", lastNavigation())
        assertTrue(run("tap QQ客服").contains("\"800123456\""))
        // Copying also closes the QQ dialog, so the number leaves the screen.
        assertFalse(run("tap 复制QQ号").contains("800123456"))
        assertEquals("800123456" to "QQ号已复制", UniDevice.clipboard to UniDevice.toast)
        assertFalse(run("tap QQ客服", "tap 取消").contains("复制QQ号"))
        assertFalse(run("tap QQ客服", "tap close.png").contains("复制QQ号"))
        assertTrue(run("tap 拨打电话").contains("\"4008001234\""))
        run("tap 复制电话")
        assertEquals("4008001234" to "电话已复制", UniDevice.clipboard to UniDevice.toast)
        assertTrue(run("tap 网页版").contains("浏览器访问【web.app.example】"))
        run("tap 复制网址")
        assertEquals("web.app.example", UniDevice.clipboard)
    }

    @Test
    fun `QQ and phone fall back to the defaults when the config has none`() {
        // Both fields are removed from the server's system config, so the page must use its
        // built-in defaults.
        systemConfig().remove(listOf("customer_qq", "contact_phone"))
        host.start()
        assertTrue(run("tap QQ客服").contains("\"100000000\""))
        assertTrue(run("tap 取消", "tap 拨打电话").contains("\"4000000000\""))
    }

    @Test
    fun `WeChat service opens the configured chat, offers a call without WeChat, toasts without a URL`() {
        host.start()
        run("tap 微信客服")
        assertEquals("customer service https://work.weixin.qq.example/kfid/kfc0001 (corp YOUR_WECHAT_CORP_ID)", WeChatApp.opened.last())
        System.setProperty("WECHAT_INSTALLED", "false")
        assertTrue(run("tap 微信客服").contains("modal: 联系客服"))
        // Here 拨打电话 is a button of the open modal, and the call goes to 4000000000, the default
        // number, not the configured one.
        run("tap 拨打电话")
        assertEquals(listOf("4000000000"), UniDevice.dialled)
        System.setProperty("WECHAT_INSTALLED", "true")
        // The relaunch reloads the config with an empty customer_url, after which the tap toasts
        // instead of opening WeChat.
        systemConfig().put("customer_url", "")
        host.launch()
        run("tap 微信客服")
        assertEquals("客服暂未配置", UniDevice.toast)
    }

    @Test
    fun `list items store the exchange type and switch tab, open links in the webview, skip empty links`() {
        host.start()
        run("tap card-1.png")
        // card-1 stores exchange_type 2 before switching tab.
        assertEquals(2, UniDevice.storage["exchange_type"])
        assertEquals("switchTab /pages/exchange/exchange", lastNavigation())
        UniDevice.storage.remove("exchange_type")
        run("tap card-3.png")
        assertNull(UniDevice.storage["exchange_type"])
        // card-3 stores no type but adds one navigation, the third; card-4, with an empty link,
        // adds none.
        assertEquals(3, UniDevice.navigations.size)
        run("tap card-4.png")
        assertEquals(3, UniDevice.navigations.size)
        assertTrue(run("tap card-2.png").contains("web-view src=https://activity.app.example/spring?from=app"))
    }

    @Test
    fun `pending transfers prompt, comes back until closed three times, receive launches the mini program`() {
        host.start()
        // No token is stored at start, so there is no prompt; after one is stored, coming back to
        // home brings it up.
        assertFalse(host.run("show").contains("待接收转账"))
        var screen = run("set token tk_1001_demo", "open pages/webview/webview?url=https%3A%2F%2Fexample.com", "back")
        assertTrue(screen.contains("\"您有 2 笔微信转账待接收\""), screen)
        assertTrue(run("tap 稍后再说").contains("您有 2 笔"))
        assertTrue(run("tap close.png").contains("您有 2 笔"))
        // Two dismissals, by either control, leave the prompt up; the third hides it.
        assertFalse(run("tap 稍后再说").contains("待接收转账"))
        run("open pages/webview/webview?url=https%3A%2F%2Fexample.com", "back")
        screen = run("tap 接收转账")
        // Receiving launches the first pending order as a type 0 mini program, and the prompt then
        // counts one left.
        assertEquals("mini program gh_exchange_0001 pages/receive/receive?order_no=WX202612170001 (type 0)", WeChatApp.opened.last())
        assertTrue(screen.contains("\"您有 1 笔微信转账待接收\""), screen)
        System.setProperty("WECHAT_INSTALLED", "false")
        run("tap 接收转账")
        // With WeChat missing the launch fails and the page toasts.
        assertEquals("打开小程序失败，请稍后重试", UniDevice.toast)
    }

    @Test
    fun `tab bar marks the current tab and a tap follows and switches`() {
        val current = { tab: String -> Regex("tab-item-active\\s+text \"$tab\"") }
        assertTrue(current("首页").containsMatchIn(host.start()))
        val screen = run("tap 兑换")
        assertEquals("switchTab /pages/exchange/exchange", lastNavigation())
        // The tap sets activeTab to 1, the second tab.
        assertEquals(1, UIThread.run { home().activeTab })
        assertTrue(current("兑换").containsMatchIn(screen), screen)
    }

    @Test
    fun `refresh opens login, banner1 opens the survey and other banners nothing`() {
        host.start()
        val home = home()
        UIThread.run { home.handleRefresh() }
        assertEquals("navigateTo /pages/login/login", lastNavigation())
        // banner2 adds no navigation, so the last two are the refresh's and banner1's.
        UIThread.run { home.handleBannerClick("banner1"); home.handleBannerClick("banner2") }
        assertEquals(listOf("navigateTo /pages/login/login", "navigateTo /pages/survey/payment_survey"), UniDevice.navigations.takeLast(2))
    }
}
