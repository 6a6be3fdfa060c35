// Stand-ins of the WeChat app and the Alipay app on the device (not to be had here). Each is
// installed unless its setting (WECHAT_INSTALLED, ALIPAY_INSTALLED) is "false"; authorising gives
// a fresh code, and what was opened is recorded and printed.
package apps

import host.setting
import java.util.UUID

open class DeviceApp(private val name: String, private val installedSetting: String) {
    val opened = mutableListOf<String>()
    val installed: Boolean get() = setting(installedSetting) != "false"

    /** A fresh authorisation code, or null when the app is not installed. */
    fun authorize(): String? = if (installed) name.lowercase() + "_code_" + UUID.randomUUID().toString().take(8) else null

    /** Opens something inside the app; false when the app is not installed. */
    fun open(what: String): Boolean {
        if (!installed) return false
        opened.add(what)
        println("[$name] opened $what")
        return true
    }
}

object WeChatApp : DeviceApp("WeChat", "WECHAT_INSTALLED") {
    var registeredAppId: String? = null
}

object AlipayApp : DeviceApp("Alipay", "ALIPAY_INSTALLED")
