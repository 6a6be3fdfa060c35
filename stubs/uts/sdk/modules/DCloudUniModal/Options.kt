// Stand-in of the uni-app x runtime (uts.sdk.modules.DCloudUniModal, served by no registry): modal options and result.
package uts.sdk.modules.DCloudUniModal

open class UniShowModalResult(var confirm: Boolean, var cancel: Boolean)
open class ShowModalOptions(
    var title: String? = null,
    var content: String? = null,
    var cancelText: String? = null,
    var confirmText: String? = null,
    var success: ((UniShowModalResult) -> Unit)? = null
)
