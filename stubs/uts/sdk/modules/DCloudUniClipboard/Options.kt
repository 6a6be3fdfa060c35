// Stand-in of the uni-app x runtime (uts.sdk.modules.DCloudUniClipboard, served by no registry): clipboard options.
package uts.sdk.modules.DCloudUniClipboard

open class SetClipboardDataSuccess
open class SetClipboardDataOptions(var data: String, var success: ((SetClipboardDataSuccess) -> Unit)? = null)
