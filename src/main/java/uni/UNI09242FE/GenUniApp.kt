/*
 * Gives typed access to the app's root view model: vm and $vm both call getAppVm() on each read
 * and cast the result to GenApp.
 */
package uni.UNI09242FE

import io.dcloud.uniapp.framework.UniAppImpl
import io.dcloud.uniapp.framework.getAppVm

@Suppress(
    "DUPLICATE_LABEL_IN_WHEN",
    "CAST_NEVER_SUCCEEDS",
    "USELESS_IS_CHECK",
    "UNNECESSARY_NOT_NULL_ASSERTION",
    "UNCHECKED_CAST",
    "NAME_SHADOWING"
)
open class GenUniApp : UniAppImpl() {
    open val vm: GenApp
        get() {
            return getAppVm() as GenApp;
        }
    open val `$vm`: GenApp
        get() {
            return getAppVm() as GenApp;
        }
}
