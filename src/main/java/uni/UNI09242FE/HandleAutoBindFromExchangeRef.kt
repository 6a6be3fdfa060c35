/*
 * Callable that runs the binding's handling of an automatic bind started from the exchange page.
 */
package uni.UNI09242FE

/**
 * 处理从兑换页面发起的自动绑定
 */
open class HandleAutoBindFromExchangeRef (private val binding: GenPagesAccountBindingBinding){
    open fun invoke() {
        return binding.gen_handleAutoBindFromExchange_fn();
    }
}
