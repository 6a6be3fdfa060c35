/*
 * Callable that starts unbinding WeChat through the page binding and returns its promise.
 */
package uni.UNI09242FE

import io.dcloud.uts.UTSPromise

import kotlin.Unit

/**
 * 执行解绑微信
 */
open class DoUnbindWechatRef (private val binding: GenPagesAccountBindingBinding){
    open fun invoke(): UTSPromise<Unit> {
        return binding.gen_doUnbindWechat_fn();
    }
}
