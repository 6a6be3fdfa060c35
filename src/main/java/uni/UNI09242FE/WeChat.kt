/*
 * Wrappers over the device's WeChat and Alipay app objects that turn their results into callbacks:
 * a false from open or a null from authorize is reported to fail as the app not being installed.
 */
package uni.UNI09242FE

import apps.AlipayApp
import apps.WeChatApp

const val WECHAT_APP_ID = "wx5a1b2c3d4e5f6a7b"

// 注册到微信（只注册一次）
fun initWeChatSDK() {
    // Setting the id only while it is null keeps a repeated call from replacing it.
    if (WeChatApp.registeredAppId == null) {
        WeChatApp.registeredAppId = WECHAT_APP_ID
    }
}

fun isWeChatInstalled(): Boolean {
    return WeChatApp.installed
}

fun isAlipayInstalled(): Boolean {
    return AlipayApp.installed
}

// 打开企业微信客服会话
fun openWeChatCustomerService(corpId: String, url: String, success: () -> Unit, fail: (Any) -> Unit) {
    if (WeChatApp.open("customer service $url (corp $corpId)")) success() else fail("微信未安装")
}

// 打开微信小程序，type 0 为正式版
fun launchWeChatMiniProgram(appId: String, path: String, type: Number, success: () -> Unit, fail: (Any) -> Unit) {
    if (WeChatApp.open("mini program $appId $path (type $type)")) success() else fail("微信未安装")
}

// 微信授权，成功时给出 code
fun authorizeWeChat(success: (String) -> Unit, fail: (Any) -> Unit) {
    val code = WeChatApp.authorize()
    if (code != null) success(code) else fail("微信未安装")
}

// 支付宝授权，成功时给出 auth code
fun authorizeAlipay(success: (String) -> Unit, fail: (Any) -> Unit) {
    val authCode = AlipayApp.authorize()
    if (authCode != null) success(authCode) else fail("支付宝未安装")
}
