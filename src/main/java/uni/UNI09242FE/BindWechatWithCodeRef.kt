/*
 * Forwards a WeChat code to the page binding's bind routine and returns its promise.
 */
package uni.UNI09242FE

import io.dcloud.uts.UTSPromise

import kotlin.Unit

open class BindWechatWithCodeRef (private val binding: GenPagesAccountBindingBinding){
    open fun invoke(code: String): UTSPromise<Unit> {
        return binding.gen_bindWechatWithCode_fn(code);
    }
}
