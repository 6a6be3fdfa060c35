// Stand-in of the uni-app x runtime (uts.sdk.modules.DCloudUniGetAppBaseInfo, served by no registry): app base info.
package uts.sdk.modules.DCloudUniGetAppBaseInfo

open class GetAppBaseInfoResult(var appId: String?, var appVersion: String?, var appVersionCode: String?)
