/*
 * Callable that tells the page binding to close the name-edit modal.
 */
package uni.UNI09242FE

/**
 * 关闭名称修改弹窗
 */
open class CloseUpdateNameModalRef (private val binding: GenPagesAccountBindingBinding){
    open fun invoke() {
        return binding.gen_closeUpdateNameModal_fn();
    }
}
