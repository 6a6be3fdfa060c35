/*
 * Forwards an Alipay auth code to the page binding's bind routine and returns its promise.
 */
package uni.UNI09242FE

import io.dcloud.uts.UTSPromise

import kotlin.Unit

open class BindAlipayWithCodeRef (private val binding: GenPagesAccountBindingBinding){
    open fun invoke(authCode: String): UTSPromise<Unit> {
        return binding.gen_bindAlipayWithCode_fn(authCode);
    }
}
