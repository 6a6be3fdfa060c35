/*
 * Starts the app. main first pushes the three page routes and fills the app config, then creates
 * the app from GenAppClass and mounts it with a GenUniApp instance. The route list pairs each path
 * with a page component class, and the entry page path set in the config points at the first
 * registered route.
 */
package uni.UNI09242FE

import io.dcloud.uniapp.framework.IApp
import io.dcloud.uniapp.framework.UniPageRoute
import io.dcloud.uniapp.framework.VueApp
import io.dcloud.uniapp.framework.__uniConfig
import io.dcloud.uniapp.framework.__uniRoutes
import io.dcloud.uniapp.framework.createSSRApp
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponentOptions
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO

/**
 * Each page class wraps its constructor with type page and passes the renderer through.
 */
val GenPagesHomeHomeClass = CreateVueComponent(GenPagesHomeHome::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page")
}, fun(instance, renderer): GenPagesHomeHome {
    return GenPagesHomeHome(instance, renderer)
})
val GenPagesWebviewWebviewClass = CreateVueComponent(GenPagesWebviewWebview::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page")
}, fun(instance, renderer): GenPagesWebviewWebview {
    return GenPagesWebviewWebview(instance, renderer)
})
val GenPagesAccountBindingBindingClass = CreateVueComponent(GenPagesAccountBindingBinding::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "page")
}, fun(instance, renderer): GenPagesAccountBindingBinding {
    return GenPagesAccountBindingBinding(instance, renderer)
})

fun createApp(): UTSJSONObject {
    // The app is returned wrapped in a JSON object under the app key, and main reads it back with
    // a cast to VueApp.
    val app = createSSRApp(GenAppClass)
    return _uO("app" to app)
}

fun main(app: IApp) {
    definePageRoutes()
    defineAppConfig()
    (createApp()["app"] as VueApp).mount(app, GenUniApp())
}

fun definePageRoutes() {
    // Route paths carry no leading slash, while navigation calls in this app, such as the webview
    // link, use one.
    __uniRoutes.push(UniPageRoute(path = "pages/home/home", component = GenPagesHomeHomeClass))
    __uniRoutes.push(UniPageRoute(path = "pages/webview/webview", component = GenPagesWebviewWebviewClass))
    __uniRoutes.push(UniPageRoute(path = "pages/account_binding/binding", component = GenPagesAccountBindingBindingClass))
}

fun defineAppConfig() {
    __uniConfig.appId = "__UNI__09242FE"
    __uniConfig.packageName = "uni.UNI09242FE"
    __uniConfig.appVersion = "1.0.0"
    __uniConfig.appVersionCode = "100"
    __uniConfig.entryPagePath = "/pages/home/home"
}
