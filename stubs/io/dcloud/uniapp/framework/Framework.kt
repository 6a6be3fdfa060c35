// Stand-in of the uni-app x runtime (io.dcloud.uniapp.framework, served by no registry): pages and
// their hooks, the route table, the app config, the mount of the app and the page stack.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.extapi.UniDevice
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.expandTree
import io.dcloud.uniapp.vue.invokeHandler
import io.dcloud.uts.Context
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts._uA
import io.dcloud.uts._uM

typealias OnLoadOptions = io.dcloud.uts.Map<String, String?>

open class Page(__ins: ComponentInternalInstance, __renderer: String?) : VueComponent(__ins) {
    var route = ""
}

open class BaseApp(__ins: ComponentInternalInstance) : VueComponent(__ins)

private fun addHook(name: String, hook: Function<*>, ins: ComponentInternalInstance?) {
    ins!!.hooks.getOrPut(name) { mutableListOf() }.add(hook)
}
fun onLoad(hook: (OnLoadOptions) -> Unit, __ins: ComponentInternalInstance?) = addHook("onLoad", hook, __ins)
fun onPageShow(hook: () -> Unit, __ins: ComponentInternalInstance?) = addHook("onPageShow", hook, __ins)
fun onLaunch(hook: () -> Unit, __ins: ComponentInternalInstance?) = addHook("onLaunch", hook, __ins)

private fun callHooks(c: VueComponent, name: String, arg: Any? = null) =
    c.`$`.hooks[name]?.forEach { invokeHandler(it, arg) }

class UniPageRoute(val path: String, val component: CreateVueComponent)

val __uniRoutes = _uA<UniPageRoute>()

object __uniConfig {
    var appId = ""
    var packageName = ""
    var appVersion = ""
    var appVersionCode = ""
    var entryPagePath = ""
}

interface IApp

open class UniAppImpl

private var appVm: VueComponent? = null

fun getAppVm(): VueComponent? = appVm

class VueApp(private val component: CreateVueComponent) {
    /** Creates the app instance, launches it and opens the entry page. */
    fun mount(app: IApp, uniApp: UniAppImpl) {
        UTSAndroid.context = Context(__uniConfig.packageName)
        val vm = component.create(null)
        appVm = vm
        callHooks(vm, "onLaunch")
        Router.open("launch", __uniConfig.entryPagePath.ifEmpty { "/" + __uniRoutes[0].path })
    }
}

fun createSSRApp(component: CreateVueComponent): VueApp = VueApp(component)

/** The page stack; a route with no page in this code is recorded and reported, not opened. */
object Router {
    val stack = mutableListOf<Page>()

    fun reset() {
        stack.clear()
        __uniRoutes.clear()
        appVm = null
    }

    fun current(): Page? = stack.lastOrNull()

    fun open(kind: String, url: String) {
        val path = url.substringBefore("?").trimStart('/')
        UniDevice.navigated("$kind /${url.trimStart('/')}")
        val route = __uniRoutes.find { it.path == path }
        if (route == null) {
            UniDevice.print("nav", "no page in this code: /$path")
            return
        }
        if (kind == "switchTab") {
            val kept = stack.find { it.route == path }
            stack.clear()
            if (kept != null) {
                stack.add(kept)
                show(kept)
                return
            }
        }
        val query = _uM<String, String?>()
        url.substringAfter("?", "").split("&").filter { it != "" }.forEach { query[it.substringBefore("=")] = it.substringAfter("=", "") }
        val page = route.component.create(null) as Page
        page.route = path
        stack.add(page)
        callHooks(page, "onLoad", query)
        show(page)
        loadWebViews(expandTree(page.`$render`()))
    }

    fun back() {
        if (stack.size < 2) return
        stack.removeAt(stack.size - 1)
        UniDevice.navigated("navigateBack /" + stack.last().route)
        show(stack.last())
    }

    private fun show(page: Page) {
        callHooks(page, "onPageShow")
    }

    /** A web-view loads only http(s) addresses; any other src fails with an error event. */
    private fun loadWebViews(node: Any?) {
        if (node is List<*>) node.forEach { loadWebViews(it) }
        if (node !is VNode) return
        val src = node.props?.get("src")?.toString() ?: ""
        if (node.type == "web-view" && !src.startsWith("http://") && !src.startsWith("https://")) {
            invokeHandler(node.props?.get("onError"), "web-view cannot load '$src'")
        }
        loadWebViews(node.children)
    }
}
