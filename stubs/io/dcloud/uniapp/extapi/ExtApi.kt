// Stand-in of the uni-app x runtime (io.dcloud.uniapp.extapi, served by no registry): the uni APIs
// that the app calls, over a plain device whose state is printed whenever it changes.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.framework.Router
import io.dcloud.uniapp.framework.__uniConfig
import io.dcloud.uniapp.framework.extapi.HideTabBarOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataOptions
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataSuccess
import uts.sdk.modules.DCloudUniGetAppBaseInfo.GetAppBaseInfoResult
import uts.sdk.modules.DCloudUniGetSystemInfo.GetSystemInfoResult
import uts.sdk.modules.DCloudUniMakePhoneCall.MakePhoneCallOptions
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniNetwork.GetNetworkTypeOptions
import uts.sdk.modules.DCloudUniNetwork.GetNetworkTypeSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

/** The device: what the app stored, copied, toasted, asked, dialled and where it navigated. */
object UniDevice {
    val storage = LinkedHashMap<String, Any>()
    var clipboard = ""
    var toast: String? = null
    var modal: ShowModalOptions? = null
    var loading: String? = null
    val dialled = mutableListOf<String>()
    val navigations = mutableListOf<String>()
    var tabBarHidden = false
    var exited = false

    fun reset() {
        storage.clear(); dialled.clear(); navigations.clear()
        clipboard = ""; toast = null; modal = null; loading = null; tabBarHidden = false; exited = false
    }

    fun print(kind: String, text: String) = println("[$kind] $text")

    fun navigated(text: String) {
        navigations.add(text)
        print("nav", text)
    }

    /** The open modal's buttons, cancel first, with uni's default texts. */
    fun modalButtons(): List<String> = modal?.let { listOf(it.cancelText ?: "取消", it.confirmText ?: "确定") } ?: emptyList()

    fun modalText(): String? = modal?.let { "${it.title}: ${it.content} " + modalButtons().joinToString(" ") { b -> "[$b]" } }

    /** A tap on one of the open modal's buttons. */
    fun answerModal(confirm: Boolean) {
        val options = modal ?: return
        modal = null
        print("modal", if (confirm) "confirmed" else "cancelled")
        options.success?.invoke(UniShowModalResult(confirm = confirm, cancel = !confirm))
    }
}

fun getStorageSync(key: String): Any? = UniDevice.storage[key] ?: ""

fun setStorageSync(key: String, data: Any) {
    UniDevice.storage[key] = data
    UniDevice.print("storage", "$key = $data")
}

/**
 * The toast stays until the host clears it before the next command, whereas a uni-app toast
 * disappears after its duration, 1500 ms by default.
 */
fun showToast(options: ShowToastOptions) {
    UniDevice.toast = options.title
    UniDevice.print("toast", options.title + (options.icon?.let { " ($it)" } ?: ""))
}

fun showModal(options: ShowModalOptions) {
    UniDevice.modal = options
    UniDevice.print("modal", UniDevice.modalText()!!)
}

fun showLoading(options: ShowLoadingOptions) {
    UniDevice.loading = options.title
    UniDevice.print("loading", options.title)
}

fun hideLoading(options: Any?) {
    UniDevice.loading = null
    UniDevice.print("loading", "hidden")
}

fun navigateTo(options: NavigateToOptions) = Router.open("navigateTo", options.url)
fun switchTab(options: SwitchTabOptions) = Router.open("switchTab", options.url)
fun navigateBack(options: Any?) = Router.back()

fun hideTabBar(options: HideTabBarOptions) {
    UniDevice.tabBarHidden = true
}

fun setClipboardData(options: SetClipboardDataOptions) {
    UniDevice.clipboard = options.data
    UniDevice.print("clipboard", options.data)
    options.success?.invoke(SetClipboardDataSuccess())
}

/**
 * Only records the number; uni.makePhoneCall opens the dialler, and no success or fail callback is
 * called here.
 */
fun makePhoneCall(options: MakePhoneCallOptions) {
    UniDevice.dialled.add(options.phoneNumber)
    UniDevice.print("call", options.phoneNumber)
}

fun exit(options: Any?) {
    UniDevice.exited = true
    UniDevice.print("exit", "the app exits")
}

/**
 * Fixed values, where uni.getSystemInfoSync reads the real device.
 */
fun getSystemInfoSync(): GetSystemInfoResult =
    GetSystemInfoResult(deviceId = "stub-device-0001", deviceBrand = "google", deviceModel = "Pixel 7", osName = "android", osVersion = "13")

fun getAppBaseInfo(options: Any?): GetAppBaseInfoResult =
    GetAppBaseInfoResult(appId = __uniConfig.appId, appVersion = __uniConfig.appVersion, appVersionCode = __uniConfig.appVersionCode)

/**
 * Always reports wifi, where uni.getNetworkType gives the current connection type.
 */
fun getNetworkType(options: GetNetworkTypeOptions) {
    options.success?.invoke(GetNetworkTypeSuccess(networkType = "wifi"))
}
