/*
 * Registers a launch hook on the app root that logs startup and asks the platform for the current
 * network type, storing it under the network_type storage key. GenAppClass packages this root as
 * the app component that createApp hands to the framework.
 */
package uni.UNI09242FE

import io.dcloud.uniapp.extapi.getNetworkType as uni_getNetworkType
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.framework.BaseApp
import io.dcloud.uniapp.framework.onLaunch
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponentOptions
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniNetwork.GetNetworkTypeOptions
import uts.sdk.modules.DCloudUniNetwork.GetNetworkTypeSuccess

open class GenApp : BaseApp {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        onLaunch(fun() {
            console.log("App Launch")
            // 记录网络类型，请求头 X-Network-Type 使用
            uni_getNetworkType(GetNetworkTypeOptions(success = fun(res: GetNetworkTypeSuccess) {
                // Only the success callback writes, so a failed lookup keeps whatever value an
                // earlier launch stored.
                uni_setStorageSync("network_type", res.networkType)
            }))
        }, __ins)
    }
}

val GenAppClass = CreateVueComponent(GenApp::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "app")
}, fun(instance, renderer): GenApp {
    return GenApp(instance)
})
