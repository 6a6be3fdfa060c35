// Stand-in of the uni-app x runtime (io.dcloud.uniapp.vue, served by no registry): components,
// their data and props, and the render nodes that the text host shows and taps.
package io.dcloud.uniapp.vue

import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class ComponentInternalInstance {
    val renderCache = _uA<Any?>()
    val hooks = LinkedHashMap<String, MutableList<Function<*>>>()
    var vnodeProps: kotlin.collections.Map<String, Any?> = emptyMap()
}

open class VueComponent(val `$`: ComponentInternalInstance) {
    val `$data` = _uM<String, Any?>()
    val `$props` = _uM<String, Any?>()
    open fun data(): Map<String, Any?> = _uM()
    open fun `$render`(): Any? = null
    fun `$emit`(event: String, vararg args: Any?) {
        invokeHandler(`$`.vnodeProps["on" + event.replaceFirstChar { it.uppercase() }], *args)
    }
}

/** Calls an event handler with as many of the arguments as it takes. */
@Suppress("UNCHECKED_CAST")
fun invokeHandler(handler: Any?, vararg args: Any?) {
    when (handler) {
        is Function0<*> -> handler()
        is Function1<*, *> -> (handler as (Any?) -> Any?)(args.getOrNull(0))
    }
}

open class VueComponentOptions(val type: String, val props: kotlin.collections.Map<String, Any?> = _uM(), val emits: kotlin.collections.Map<String, Any?> = _uM())

open class CreateVueComponent(
    val type: Class<*>,
    val options: () -> VueComponentOptions,
    val factory: (ComponentInternalInstance, String) -> VueComponent
) {
    /** Creates the component with its props (declared defaults filled in) and its data. */
    fun create(vnodeProps: kotlin.collections.Map<String, Any?>?): VueComponent {
        val ins = ComponentInternalInstance()
        ins.vnodeProps = vnodeProps ?: emptyMap()
        val component = factory(ins, "")
        options().props.forEach { (key, decl) ->
            component.`$props`[key] = if (ins.vnodeProps.containsKey(key)) ins.vnodeProps[key] else (decl as? kotlin.collections.Map<*, *>)?.get("default")
        }
        component.`$data`.putAll(component.data())
        return component
    }
}

class VNode(val type: Any, val props: kotlin.collections.Map<String, Any?>?, val children: Any?)

object Fragment

fun _cE(type: Any, props: kotlin.collections.Map<String, Any?>? = null, children: Any? = null, patchFlag: Number = 0, dynamicProps: UTSArray<String>? = null): VNode =
    VNode(type, props, children)

fun _cV(type: Any, props: kotlin.collections.Map<String, Any?>? = null, children: Any? = null, patchFlag: Number = 0, dynamicProps: UTSArray<String>? = null): VNode =
    VNode(type, props, children)

/** A v-if branch that renders nothing. */
fun _cC(text: String, asBlock: Boolean = false): Any? = null

/** Renders components down to plain nodes, with fresh component instances. */
fun expandTree(node: Any?): Any? = when {
    node is VNode && node.type is CreateVueComponent -> expandTree((node.type as CreateVueComponent).create(node.props).`$render`())
    node is VNode -> VNode(node.type, node.props, expandTree(node.children))
    node is List<*> -> node.map { expandTree(it) }
    else -> node
}

object RenderHelpers {
    fun <T> renderList(source: UTSArray<T>, renderItem: (T, Number, Number, Any?) -> Any): UTSArray<Any> =
        _uA<Any>().apply { source.forEachIndexed { i, item -> add(renderItem(item, i, i, null)) } }
}

fun resolveComponent(name: String): Any = name
fun resolveEasyComponent(name: String, component: CreateVueComponent): CreateVueComponent = component

fun _nP(props: Map<String, Any?>): Map<String, Any?> = props
fun _pS(style: Map<String, Any>): Map<String, Map<String, Any>> = _uM("" to style)
fun _nCS(styles: UTSArray<Map<String, Map<String, Map<String, Any>>>>): Map<String, Map<String, Map<String, Any>>> =
    _uM<String, Map<String, Map<String, Any>>>().apply { styles.forEach { putAll(it) } }
