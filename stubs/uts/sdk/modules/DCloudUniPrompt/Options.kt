// Stand-in of the uni-app x runtime (uts.sdk.modules.DCloudUniPrompt, served by no registry): toast options.
package uts.sdk.modules.DCloudUniPrompt

open class ShowToastOptions(var title: String, var icon: String? = null, var duration: Number? = null)
