/*
 * Callable that asks the page binding to open the exchange page.
 */
package uni.UNI09242FE

/**
 * 前往兑换页面
 */
open class GoExchangeRef (private val binding: GenPagesAccountBindingBinding){
    open fun invoke() {
        return binding.gen_goExchange_fn();
    }
}
