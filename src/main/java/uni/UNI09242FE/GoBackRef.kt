/*
 * Callable that asks the page binding to return to the previous page.
 */
package uni.UNI09242FE

/**
 * 返回上一页
 */
open class GoBackRef (private val binding: GenPagesAccountBindingBinding){
    open fun invoke() {
        return binding.gen_goBack_fn();
    }
}
