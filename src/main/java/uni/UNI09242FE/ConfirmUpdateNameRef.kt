/*
 * Callable that starts the binding's name update and returns the promise of its completion.
 */
package uni.UNI09242FE

import io.dcloud.uts.UTSPromise

import kotlin.Unit

/**
 * 确认更新名称
 */
open class ConfirmUpdateNameRef (private val binding: GenPagesAccountBindingBinding){
    open fun invoke(): UTSPromise<Unit> {
        return binding.gen_confirmUpdateName_fn();
    }
}
