/*
 * Draws a fixed bottom bar from a two-entry tabs list held in component data, and highlights the
 * entry whose index equals the current prop. Tapping an entry emits change with its index first,
 * then calls switchTab with that entry's pagePath. The bar never updates current itself, so the
 * highlight moves only when the parent passes a new value.
 */
package uni.UNI09242FE

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.VueComponentOptions
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.numberEquals

open class GenComponentsCustomTabbarCustomTabbar : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    override fun `$render`(): Any? {
        val _ctx = this
        return _cE("view", _uM("class" to "custom-tabbar"), _uA(
            _cE(Fragment, null, RenderHelpers.renderList(_ctx.tabs, fun(item, index, __index, _cached): Any {
                // numberEquals compares index with current numerically. For example, current 1
                // highlights the second entry and current 2 highlights none.
                return _cE("view", _uM("key" to index, "class" to _nC(_uM("tab-item" to true, "tab-item-active" to numberEquals(index, _ctx.current))), "onClick" to fun(){
                    _ctx.handleTabClick(index)
                }), _uA(
                    _cE("text", _uM("class" to "tab-text"), _tD(item.getString("text")), 1)
                ), 10, _uA(
                    "onClick"
                ))
            }), 128)
        ))
    }
    open var current: Number by `$props`
    /**
     * Kept in data rather than props, so every tabbar instance shows the same two entries, each an
     * object with text and pagePath.
     */
    open var tabs: UTSArray<UTSJSONObject> by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("tabs" to _uA(
            _uO("text" to "首页", "pagePath" to "/pages/home/home"),
            _uO("text" to "兑换", "pagePath" to "/pages/exchange/exchange")
        ))
    }
    open var handleTabClick = ::gen_handleTabClick_fn
    open fun gen_handleTabClick_fn(index: Number) {
        // In the template, index comes from the rendered list, so it stays within tabs.
        val tab = this.tabs[index]
        this.`$emit`("change", index)
        // A missing pagePath is replaced by an empty string rather than passed as null.
        switchTab(tab.getString("pagePath") ?: "")
    }
    companion object {
        var name = "custom-tabbar"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The bar is 110rpx high and fixed to the bottom edge; the active entry differs
                // only by its background color.
                return _uM("custom-tabbar" to _pS(_uM("position" to "fixed", "left" to 0, "right" to 0, "bottom" to 0, "height" to "110rpx", "backgroundColor" to "#FFFFFF", "flexDirection" to "row")), "tab-item" to _pS(_uM("flexGrow" to 1, "alignItems" to "center", "justifyContent" to "center")), "tab-text" to _pS(_uM("fontSize" to "24rpx", "color" to "#999999")), "tab-item-active" to _pS(_uM("backgroundColor" to "#F3EFFF")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("change" to null)
        /**
         * current defaults to 0, so the first entry is highlighted when the parent passes nothing.
         */
        var props = _nP(_uM("current" to _uM("type" to "Number", "default" to 0)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "current"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}

val GenComponentsCustomTabbarCustomTabbarClass = CreateVueComponent(GenComponentsCustomTabbarCustomTabbar::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "component", props = GenComponentsCustomTabbarCustomTabbar.props, emits = GenComponentsCustomTabbarCustomTabbar.emits)
}, fun(instance, renderer): GenComponentsCustomTabbarCustomTabbar {
    return GenComponentsCustomTabbarCustomTabbar(instance)
})
