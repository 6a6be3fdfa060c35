/*
 * Adds headers to an outgoing request config and returns that same config object. A bearer token
 * from storage is added only when one is stored. App, device, network, timestamp and request-ID
 * headers are always written, overwriting any value the caller set under those names.
 */
package uni.UNI09242FE

import io.dcloud.uniapp.extapi.getAppBaseInfo as uni_getAppBaseInfo
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.getSystemInfoSync as uni_getSystemInfoSync
import io.dcloud.uts.Date
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts._uO
import io.dcloud.uts.console
import io.dcloud.uts.toString
import uts.sdk.modules.kuxRequest.RequestConfig

// 请求头设置函数配置
suspend fun setRequestHeaders(options: RequestConfig): RequestConfig {
    // 获取Token
    val token = uni_getStorageSync(TOKEN_KEY)
    
    // 添加Token
    if (options.header == null) {
        // Creates the header map when absent, so the non-null assertions below cannot fail on a
        // missing map.
        options.header = _uO()
    }
    if (token != null && token != "") {
        // For a stored token "abc", the header becomes "Bearer abc".
        options.header!!["Authorization"] = "Bearer " + token.toString(10)
    }
    
    // 添加应用信息
    val systemInfo = uni_getSystemInfoSync()
    val appInfo = uni_getAppBaseInfo(null)
    
    // 使用Android API获取包名
    val context = UTSAndroid.getAppContext()
    // With no app context the package header is sent as an empty string instead of being skipped.
    val appPackage = context?.getPackageName() ?: ""
    options.header!!["X-App-Package"] = appPackage
    options.header!!["X-App-Version"] = appInfo.appVersion ?: ""
    options.header!!["X-App-Build"] = appInfo.appVersionCode ?: ""
    options.header!!["X-App-Platform"] = "android"
    
    // 添加设备信息
    options.header!!["X-Device-ID"] = getDeviceId()
    options.header!!["X-Device-Brand"] = systemInfo.deviceBrand ?: ""
    options.header!!["X-Device-Model"] = systemInfo.deviceModel ?: ""
    // Unlike the brand and model fields, this one has no empty-string fallback, so for example
    // osName "android" with osVersion "13" gives "android 13".
    options.header!!["X-OS-Version"] = systemInfo.osName + " " + systemInfo.osVersion
    
    // 添加网络类型
    val networkType = uni_getStorageSync("network_type") as String
    options.header!!["X-Network-Type"] = networkType
    
    // 添加时间戳
    options.header!!["X-Timestamp"] = Date.now().toString(10)
    
    // 添加请求ID
    options.header!!["X-Request-ID"] = generateUUID()
    
    // 调试：记录请求URL
    console.log("[HTTP请求]", options.url)
    
    return options
}
