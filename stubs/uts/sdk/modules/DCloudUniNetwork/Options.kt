// Stand-in of the uni-app x runtime (uts.sdk.modules.DCloudUniNetwork, served by no registry): network type options.
package uts.sdk.modules.DCloudUniNetwork

open class GetNetworkTypeSuccess(var networkType: String)
open class GetNetworkTypeOptions(var success: ((GetNetworkTypeSuccess) -> Unit)? = null)
