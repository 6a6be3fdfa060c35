/*
 * Callable that starts unbinding Alipay through the page binding and returns its promise.
 */
package uni.UNI09242FE

import io.dcloud.uts.UTSPromise

import kotlin.Unit

/**
 * 执行解绑支付宝
 */
open class DoUnbindAlipayRef (private val binding: GenPagesAccountBindingBinding){
    open fun invoke(): UTSPromise<Unit> {
        return binding.gen_doUnbindAlipay_fn();
    }
}
