/*
 * Binds a WeChat account with an authorization code. It shows a loading indicator, sends the code
 * with a fixed device type and reports the result with a toast. On success it waits 1.5 seconds,
 * then reloads user info and opens the fill-name modal for wechat on the page binding.
 */
package uni.UNI09242FE

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

suspend fun genBindWechatWithCodeFn(code: String, binding: GenPagesAccountBindingBinding): Any? {
    try {
        showLoading(ShowLoadingOptions(title = "绑定中..."))
        
        val result = bindWechat(_uO(
            "code" to code,
            "device_type" to "ios"
        )).await();
        
        hideLoading(null)
        
        if (numberEquals(result.getNumber("code"), 0)) {
            showToast(ShowToastOptions(title = "绑定成功", icon = "success"))
            // On success the function returns the value from setTimeout, while every other path
            // returns Unit.
            return setTimeout({
                // 重新加载用户信息
                binding.loadUserInfo()
                // 显示填写名称弹窗
                binding.showFillNameModal("wechat")
            }, 1500)
        } else {
            showToast(ShowToastOptions(title = result.getString("message") ?: "绑定失败", icon = "none"))
        }
    } catch (error: Throwable) {
        hideLoading(null)
        showToast(ShowToastOptions(title = "绑定失败，请重试", icon = "none"))
        console.log("绑定微信失败:", error)
    }
    return Unit
}
