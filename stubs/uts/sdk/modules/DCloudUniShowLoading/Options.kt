// Stand-in of the uni-app x runtime (uts.sdk.modules.DCloudUniShowLoading, served by no registry): loading options.
package uts.sdk.modules.DCloudUniShowLoading

open class ShowLoadingOptions(var title: String)
