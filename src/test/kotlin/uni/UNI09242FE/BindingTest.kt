/*
 * Tests of the account binding page for WeChat and Alipay. openBinding starts the app, stores a
 * demo token and opens the page; each test taps through the text host and checks the server's user
 * record through bound, plus toasts and navigations.
 */
package uni.UNI09242FE

import io.dcloud.uniapp.extapi.UniDevice
import io.dcloud.uts.UIThread
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BindingTest : AppHarness() {
    private fun openBinding(token: String, query: String = ""): String {
        host.start()
        // The token is stored before the page opens, so the page's first requests carry it.
        return run("set token $token", "open pages/account_binding/binding$query")
    }

    /**
     * Reads a flag such as wechat_bound from the server's stored user, not from the screen.
     */
    private fun bound(user: Int, type: String) = user(user)[type + "_bound"].asBoolean()

    @Test
    fun `shows the user's bindings, goes to exchange and back`() {
        val screen = openBinding("tk_1001_demo")
        assertTrue(screen.contains("\"已绑定 王小明\"") && screen.contains("\"未绑定\""), screen)
        assertEquals(1001, UIThread.run { getUserInfo() }!!.getNumber("user_id")!!.toInt())
        run("tap 去兑换")
        assertEquals("switchTab /pages/exchange/exchange", lastNavigation())
        run("tap fanhui.webp")
        assertEquals("navigateBack /pages/home/home", lastNavigation())
    }

    @Test
    fun `bind WeChat sends the authorised code, reloads and asks for the name`() {
        openBinding("tk_1002_demo")
        val screen = run("tap 绑定微信")
        assertTrue(bound(1002, "wechat"))
        assertTrue(screen.contains("\"填写微信名称\"") && screen.contains("\"解绑微信\""), screen)
        System.setProperty("WECHAT_INSTALLED", "false")
        val requests = host.server.received.size
        // Close, unbind and confirm, then retry with WeChat reported missing: only two requests
        // are added, so the retry is stopped on the device.
        run("tap 关闭", "tap 解绑微信", "tap 确定", "tap 绑定微信")
        assertEquals("请先安装微信", UniDevice.toast)
        assertEquals(requests + 2, host.server.received.size)
    }

    @Test
    fun `bind Alipay sends the stored user, a refusal toasts its message, no stored user is refused locally`() {
        openBinding("tk_1001_demo")
        assertTrue(run("tap 绑定支付宝").contains("\"填写支付宝名称\""))
        assertTrue(bound(1001, "alipay"))
        // A stored user_info that does not match the token's user makes the server refuse the
        // bind; its message is toasted and the flag stays false.
        run("tap 关闭", "tap 解绑支付宝", "tap 确定", "set user_info {\"uuid\":\"someone-else\",\"user_id\":7}", "tap 绑定支付宝")
        assertEquals("用户信息不匹配", UniDevice.toast)
        assertFalse(bound(1001, "alipay"))
        // set stores the plain text none under both keys, and the bind is then refused on the
        // device with its own toast.
        run("back", "set token none", "set user_info none", "open pages/account_binding/binding", "tap 绑定支付宝")
        assertEquals("用户信息获取失败", UniDevice.toast)
    }

    @Test
    fun `the name modal refuses an empty name, stores a typed one and closes`() {
        openBinding("tk_1002_demo")
        val page = page<GenPagesAccountBindingBinding>()
        UIThread.run { page.showFillNameModal("alipay") }
        assertTrue(run("tap 确认").contains("请输入账号实名"))
        assertEquals("请输入名称", UniDevice.toast)
        // The host trims the typed text, so the page receives the name without the surrounding
        // spaces.
        val screen = run("type  李华华 ", "tap 确认")
        assertEquals("李华华", user(1002)["alipay_name"].asText())
        assertTrue(screen.contains("\"已绑定 李华华\"") && !screen.contains("请输入账号实名"), screen)
        UIThread.run { page.showFillNameModal("wechat") }
        assertFalse(run("tap 关闭").contains("请输入账号实名"))
    }

    @Test
    fun `unbinding asks first, then the server unbinds and the page reloads`() {
        openBinding("tk_1001_demo")
        assertTrue(run("tap 解绑微信", "tap 取消").contains("\"已绑定 王小明\""))
        assertTrue(bound(1001, "wechat"))
        val screen = run("tap 解绑微信", "tap 确定")
        assertFalse(bound(1001, "wechat"))
        assertTrue(screen.contains("\"绑定微信\""), screen)
    }

    @Test
    fun `opened with the auto-bind option the page binds by itself`() {
        // The auto_bind query makes the page bind WeChat on load with no tap.
        openBinding("tk_1002_demo", "?auto_bind=wechat")
        assertTrue(bound(1002, "wechat"))
        assertEquals("绑定成功", UniDevice.toast)
    }
}
