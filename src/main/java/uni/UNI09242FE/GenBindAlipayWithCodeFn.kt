/*
 * Binds an Alipay account to the current user with an auth code. It shows a loading indicator,
 * builds a device id, reads stored user info, sends the bind request and reports the result with a
 * toast. On success it waits 1.5 seconds, then reloads user info and opens the fill-name modal for
 * alipay on the page binding. Every exit path hides the loading indicator, thrown errors included.
 */
package uni.UNI09242FE

import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.Date
import io.dcloud.uts.Math
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import io.dcloud.uts.substring
import io.dcloud.uts.toString

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

suspend fun genBindAlipayWithCodeFn(authCode: String, binding: GenPagesAccountBindingBinding): Unit {
    try {
        showLoading(ShowLoadingOptions(title = "绑定中..."))
        
        // 获取设备信息
        val sysInfo = getSystemInfoSync()
        // When the system gives no device id, one is built from the current millisecond time and
        // nine base-36 characters of a random number, skipping its leading "0.".
        val deviceId = if (sysInfo.deviceId != null && sysInfo.deviceId != "") {
            sysInfo.deviceId
        } else {
            "device_${Date.now().toString(10)}_${Math.random().toString(36).substring(2 as Number, 11 as Number)}"
        }
        
        val userInfoData = getUserInfo()
        
        // Without stored user info the request is never sent, and the loading indicator is hidden
        // first so it does not stay on screen.
        if (userInfoData == null) {
            hideLoading(null)
            showToast(ShowToastOptions(
                title = "用户信息获取失败",
                icon = "none"
            ))
            return
        }
        
        val result = bindAlipay(_uO(
            "code" to authCode,
            "uuid" to (userInfoData.getString("uuid") ?: ""),
            "user_id" to (userInfoData.getNumber("user_id") ?: 0),
            "device_id" to deviceId,
            "device_type" to "ios",
            "device_name" to (if (sysInfo.deviceModel != null && sysInfo.deviceModel != "") sysInfo.deviceModel else "iPhone")
        )).await();
        
        hideLoading(null)
        
        // Only a response code of 0 counts as success; any other code shows the server message, or
        // a default text if there is none.
        if (numberEquals(result.getNumber("code"), 0)) {
            showToast(ShowToastOptions(title = "绑定成功", icon = "success"))
            setTimeout({
                // 重新加载用户信息
                binding.loadUserInfo()
                // 显示填写名称弹窗
                binding.showFillNameModal("alipay")
            }, 1500)
        } else {
            showToast(ShowToastOptions(title = result.getString("message") ?: "绑定失败", icon = "none"))
        }
    } catch (error: Throwable) {
        hideLoading(null)
        showToast(ShowToastOptions(title = "绑定失败，请重试", icon = "none"))
        console.log("绑定支付宝失败:", error)
    }
}
