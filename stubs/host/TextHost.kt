// The text host: the program's start and a plain stand-in of the device screen. It starts the API
// server stand-in, points the request stand-in at it, starts the app and reads typed commands.
package host

import io.dcloud.uniapp.extapi.UniDevice
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.framework.IApp
import io.dcloud.uniapp.framework.Router
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.expandTree
import io.dcloud.uniapp.vue.invokeHandler
import io.dcloud.uts.JSON
import io.dcloud.uts.UIThread
import server.ApiServer
import kotlin.system.exitProcess

/** A setting: the system property of that name, else the environment variable. */
fun setting(name: String): String? = System.getProperty(name) ?: System.getenv(name)

const val HELP = """commands:
  show                  the current screen, any open modal and toast, the last navigations
  tap <text>            tap what shows this text (or image address)
  type <text>           type into the input on screen
  open <route?query>    open a page, e.g. open pages/webview/webview?url=https%3A%2F%2Fexample.com
  back                  go back
  set <key> <value>     store a value, e.g. set token tk_1001_demo
  quit"""

class TextHost {
    val server = ApiServer()

    /** Starts the server and the app; gives the first screen. */
    fun start(): String {
        System.setProperty("KUX_REQUEST_MAP", uni.UNI09242FE.BASE_URL + "=" + server.start())
        return launch()
    }

    /** Starts the app (again); what the device stored stays. */
    fun launch(): String {
        UIThread.run {
            Router.reset()
            uni.UNI09242FE.main(object : IApp {})
        }
        UIThread.waitIdle()
        return screen()
    }

    /** Runs one command and waits until the app is quiet again. */
    fun run(line: String): String {
        val command = line.trim().substringBefore(" ")
        val arg = line.trim().substringAfter(" ", "").trim()
        val out = try {
            UIThread.run {
                // Any toast is cleared before every command other than show, so a toast lasts only
                // until the next command; in uni-app x, a toast stays up for its duration, which
                // is 1500 ms when none is given.
                if (command != "show") UniDevice.toast = null
                when (command) {
                    "show" -> ""
                    "tap" -> tap(arg)
                    "type" -> findNodes().firstOrNull { it.first.type == "input" }
                        ?.let { invokeHandler(it.first.props?.get("onInput"), arg); "" } ?: "no input on screen"
                    "open" -> { navigateTo(NavigateToOptions(url = arg)); "" }
                    "back" -> { navigateBack(null); "" }
                    "set" -> { setStorageSync(arg.substringBefore(" "), value(arg.substringAfter(" ", ""))); "" }
                    else -> HELP
                }
            }
        } catch (e: Throwable) {
            "error: $e"
        }
        UIThread.waitIdle()
        return if (command == "show") screen() else out
    }

    private fun value(text: String): Any = when {
        text.startsWith("{") || text.startsWith("[") -> JSON.parse(text) ?: text
        text == "true" || text == "false" -> text.toBoolean()
        else -> text
    }

    private fun label(node: VNode) = (node.children as? String) ?: node.props?.get("src")?.toString() ?: ""

    /** Every node on screen with its ancestors, in order. */
    private fun findNodes(): List<Pair<VNode, List<VNode>>> {
        val found = mutableListOf<Pair<VNode, List<VNode>>>()
        fun walk(node: Any?, path: List<VNode>) {
            if (node is List<*>) node.forEach { walk(it, path) }
            if (node !is VNode) return
            found.add(node to path)
            walk(node.children, path + node)
        }
        walk(expandTree(Router.current()?.`$render`()), emptyList())
        return found
    }

    private fun tap(text: String): String {
        val buttons = UniDevice.modalButtons()
        if (text in buttons) {
            UniDevice.answerModal(text == buttons[1])
            return ""
        }
        val nodes = findNodes()
        val hits = nodes.filter { label(it.first) == text } + nodes.filter { text != "" && label(it.first).contains(text) }
        val target = hits.firstNotNullOfOrNull { (node, path) ->
            (listOf(node) + path.reversed()).firstOrNull { it.props?.containsKey("onClick") == true }
        } ?: return if (hits.isEmpty()) "nothing on screen shows '$text'" else "'$text' is not tappable"
        // The click handler gets the plain string "click" as its argument, unlike uni-app x, which
        // passes a pointer event object.
        invokeHandler(target.props!!["onClick"], "click")
        return ""
    }

    fun screen(): String = UIThread.run {
        val sb = StringBuilder("== /" + (Router.current()?.route ?: "") + " ==\n")
        for ((node, path) in findNodes()) {
            val p = node.props ?: emptyMap()
            val tappable = p.containsKey("onClick")
            val parts = listOfNotNull(
                if (tappable) "[tap] ${node.type}.${p["class"]}" else node.type.toString(),
                (node.children as? String)?.let { "\"$it\"" },
                p["src"]?.let { "src=$it" },
                if (node.type == "input") "value=\"${p["value"]}\" placeholder=\"${p["placeholder"]}\"" else null
            )
            if (parts.size > 1 || tappable) sb.append("  ".repeat(path.size)).append(parts.joinToString(" ")).append('\n')
        }
        UniDevice.modalText()?.let { sb.append("modal: $it\n") }
        UniDevice.toast?.let { sb.append("toast: $it\n") }
        sb.append("navigations: " + UniDevice.navigations.takeLast(3).joinToString(" | ")).toString()
    }
}

fun main() {
    val host = TextHost()
    println(HELP)
    println(host.start())
    while (!UniDevice.exited) {
        val line = readLine() ?: break
        if (line.trim() == "quit") break
        if (line.isNotBlank()) host.run(line).let { if (it != "") println(it) }
    }
    host.server.stop()
    exitProcess(0)
}
