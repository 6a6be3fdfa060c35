/*
 * Renders a stateless confirmation dialog driven entirely by props: visible gates the whole tree,
 * title, content and the two button labels fill the text, and isWarning switches the title style.
 * Clicks on the close image, the cancel button and the confirm button only emit close, cancel or
 * confirm, with no payload. The component never changes visible itself, so hiding it is up to the
 * parent reacting to those events. The companion object holds the props, emits and style tables
 * that GenComponentsConfirmModalConfirmModalClass passes to the framework.
 */
package uni.UNI09242FE

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.VueComponentOptions
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenComponentsConfirmModalConfirmModal : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    override fun `$render`(): Any? {
        val _ctx = this
        // When visible is false the else branch replaces the whole mask, so no overlay or click
        // targets stay on screen.
        return if (_ctx.visible) {
            _cE("view", _uM("class" to "modal-mask"), _uA(
                _cE("view", _uM("class" to "modal-box"), _uA(
                    _cE("image", _uM("class" to "modal-close", "src" to "https://cdn.app.example/android/common/close.png", "mode" to "scaleToFill", "onClick" to _ctx.handleClose), null, 8, _uA(
                        "onClick"
                    )),
                    _cE("text", _uM("class" to _nC(_uM("modal-title" to true, "modal-title-warning" to _ctx.isWarning))), _tD(_ctx.title), 3),
                    _cE("text", _uM("class" to "modal-content"), _tD(_ctx.content), 1),
                    _cE("view", _uM("class" to "modal-buttons"), _uA(
                        _cE("view", _uM("class" to "modal-btn", "onClick" to _ctx.handleCancel), _uA(
                            _cE("text", _uM("class" to "modal-btn-text"), _tD(_ctx.cancelText), 1)
                        ), 8, _uA(
                            "onClick"
                        )),
                        _cE("view", _uM("class" to "modal-btn modal-btn-confirm", "onClick" to _ctx.handleConfirm), _uA(
                            _cE("text", _uM("class" to "modal-btn-text"), _tD(_ctx.confirmText), 1)
                        ), 8, _uA(
                            "onClick"
                        ))
                    ))
                ))
            ))
        } else {
            _cC("v-if", true)
        }
    }
    open var visible: Boolean by `$props`
    open var title: String by `$props`
    open var content: String by `$props`
    /**
     * Affects only styling: the title's class map pairs modal-title with true and
     * modal-title-warning with this flag, and that warning style sets only the text color.
     */
    open var isWarning: Boolean by `$props`
    open var cancelText: String by `$props`
    open var confirmText: String by `$props`
    /**
     * Each handle* field holds a bound reference to its gen_*_fn method, and the template binds
     * these fields. Because the methods are open, overriding one changes what the click does.
     */
    open var handleClose = ::gen_handleClose_fn
    open fun gen_handleClose_fn() {
        this.`$emit`("close")
    }
    open var handleCancel = ::gen_handleCancel_fn
    open fun gen_handleCancel_fn() {
        this.`$emit`("cancel")
    }
    open var handleConfirm = ::gen_handleConfirm_fn
    open fun gen_handleConfirm_fn() {
        this.`$emit`("confirm")
    }
    companion object {
        var name = "confirm-modal"
        /**
         * Built once, on first access, from styles0. styles0 is a getter that builds a fresh map
         * on every read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The mask is pinned to all four edges with zIndex 999 and centers the 600rpx box.
                return _uM("modal-mask" to _pS(_uM("position" to "fixed", "top" to 0, "left" to 0, "right" to 0, "bottom" to 0, "backgroundColor" to "rgba(0,0,0,0.5)", "alignItems" to "center", "justifyContent" to "center", "zIndex" to 999)), "modal-box" to _pS(_uM("width" to "600rpx", "backgroundColor" to "#FFFFFF", "borderRadius" to "24rpx", "paddingTop" to "40rpx", "paddingRight" to "40rpx", "paddingBottom" to "40rpx", "paddingLeft" to "40rpx")), "modal-title-warning" to _pS(_uM("color" to "#FF4D4F")), "modal-btn-confirm" to _pS(_uM("backgroundColor" to "#8A6CEB")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares the three events the handlers emit; none of them carries arguments.
         */
        var emits: Map<String, Any?> = _uM("close" to null, "cancel" to null, "confirm" to null)
        /**
         * Every prop has a default, so a parent can pass only visible and content. The title and
         * both button labels then fall back to fixed strings, and isWarning falls back to false.
         */
        var props = _nP(_uM("visible" to _uM("type" to "Boolean", "default" to false), "title" to _uM("type" to "String", "default" to "提示"), "content" to _uM("type" to "String", "default" to ""), "isWarning" to _uM("type" to "Boolean", "default" to false), "cancelText" to _uM("type" to "String", "default" to "取消"), "confirmText" to _uM("type" to "String", "default" to "确定")))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "visible",
            "title",
            "content",
            "isWarning",
            "cancelText",
            "confirmText"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}

val GenComponentsConfirmModalConfirmModalClass = CreateVueComponent(GenComponentsConfirmModalConfirmModal::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "component", props = GenComponentsConfirmModalConfirmModal.props, emits = GenComponentsConfirmModalConfirmModal.emits)
}, fun(instance, renderer): GenComponentsConfirmModalConfirmModal {
    return GenComponentsConfirmModalConfirmModal(instance)
})
