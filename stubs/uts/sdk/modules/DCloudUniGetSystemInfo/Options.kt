// Stand-in of the uni-app x runtime (uts.sdk.modules.DCloudUniGetSystemInfo, served by no registry): system info.
package uts.sdk.modules.DCloudUniGetSystemInfo

open class GetSystemInfoResult(
    var deviceId: String,
    var deviceBrand: String,
    var deviceModel: String,
    var osName: String,
    var osVersion: String
)
