/*
 * Shows a blocking consent dialog while visible is true, with two tappable document titles and
 * agree and disagree buttons. A tap on a document title passes the userAgreementUrl or
 * privacyPolicyUrl prop, plus a fixed title, to openDocument. openDocument then opens the webview
 * page with both values in its query string. The buttons only emit agree or disagree, so storing
 * consent and closing the dialog are left to the parent.
 */
package uni.UNI09242FE

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.VueComponentOptions
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.encodeURIComponent

open class GenComponentsPrivacyModalPrivacyModal : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    override fun `$render`(): Any? {
        val _ctx = this
        // When hidden, the else branch removes the mask entirely, so it no longer captures taps.
        return if (_ctx.visible) {
            _cE("view", _uM("class" to "privacy-mask"), _uA(
                _cE("view", _uM("class" to "privacy-box"), _uA(
                    _cE("text", _uM("class" to "privacy-title"), "用户协议与隐私政策"),
                    _cE("text", _uM("class" to "privacy-content"), "欢迎使用本应用！在使用前，请您仔细阅读并同意"),
                    _cE("view", _uM("class" to "privacy-links"), _uA(
                        _cE("text", _uM("class" to "privacy-link", "onClick" to _ctx.openUserAgreement), "《用户协议》", 8, _uA(
                            "onClick"
                        )),
                        _cE("text", _uM("class" to "privacy-content"), "和"),
                        _cE("text", _uM("class" to "privacy-link", "onClick" to _ctx.openPrivacyPolicy), "《隐私政策》", 8, _uA(
                            "onClick"
                        ))
                    )),
                    _cE("view", _uM("class" to "privacy-buttons"), _uA(
                        _cE("view", _uM("class" to "privacy-btn", "onClick" to _ctx.handleDisagree), _uA(
                            _cE("text", _uM("class" to "privacy-btn-text"), "不同意")
                        ), 8, _uA(
                            "onClick"
                        )),
                        _cE("view", _uM("class" to "privacy-btn privacy-btn-agree", "onClick" to _ctx.handleAgree), _uA(
                            _cE("text", _uM("class" to "privacy-btn-text"), "同意")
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
    /**
     * Both URL props default to empty and openDocument passes them on unchecked, so the webview
     * page receives an empty url value when the parent sets none.
     */
    open var userAgreementUrl: String by `$props`
    open var privacyPolicyUrl: String by `$props`
    /**
     * Each open* field is a bound reference to the matching gen_*_fn method, which adds that
     * document's fixed title before calling openDocument.
     */
    open var openUserAgreement = ::gen_openUserAgreement_fn
    open fun gen_openUserAgreement_fn() {
        this.openDocument(this.userAgreementUrl, "用户协议")
    }
    open var openPrivacyPolicy = ::gen_openPrivacyPolicy_fn
    open fun gen_openPrivacyPolicy_fn() {
        this.openDocument(this.privacyPolicyUrl, "隐私政策")
    }
    open fun openDocument(url: String, title: String) {
        // Both values are percent-encoded so their own characters cannot break the query. For
        // example, a url of x?a=1&b=2 goes in as x%3Fa%3D1%26b%3D2 instead of adding a b
        // parameter. The target path matches the pages/webview/webview route registered in
        // definePageRoutes.
        uni_navigateTo(NavigateToOptions(url = "/pages/webview/webview?url=" + encodeURIComponent(url) + "&title=" + encodeURIComponent(title)))
    }
    /**
     * agree and disagree carry no payload; the parent decides whether to record consent or hide
     * the dialog.
     */
    open var handleAgree = ::gen_handleAgree_fn
    open fun gen_handleAgree_fn() {
        this.`$emit`("agree")
    }
    open var handleDisagree = ::gen_handleDisagree_fn
    open fun gen_handleDisagree_fn() {
        this.`$emit`("disagree")
    }
    companion object {
        var name = "privacy-modal"
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The mask's zIndex of 1000 is one above the confirm modal's 999, so where both
                // masks share a stacking context this dialog is drawn on top.
                return _uM("privacy-mask" to _pS(_uM("position" to "fixed", "top" to 0, "left" to 0, "right" to 0, "bottom" to 0, "backgroundColor" to "rgba(0,0,0,0.5)", "alignItems" to "center", "justifyContent" to "center", "zIndex" to 1000)), "privacy-box" to _pS(_uM("width" to "620rpx", "backgroundColor" to "#FFFFFF", "borderRadius" to "24rpx", "paddingTop" to "40rpx", "paddingRight" to "40rpx", "paddingBottom" to "40rpx", "paddingLeft" to "40rpx")), "privacy-link" to _pS(_uM("color" to "#8A6CEB")), "privacy-btn-agree" to _pS(_uM("backgroundColor" to "#8A6CEB")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("agree" to null, "disagree" to null)
        /**
         * visible defaults to false, so the dialog stays hidden until the parent turns it on.
         */
        var props = _nP(_uM("visible" to _uM("type" to "Boolean", "default" to false), "userAgreementUrl" to _uM("type" to "String", "default" to ""), "privacyPolicyUrl" to _uM("type" to "String", "default" to "")))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "visible",
            "userAgreementUrl",
            "privacyPolicyUrl"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}

val GenComponentsPrivacyModalPrivacyModalClass = CreateVueComponent(GenComponentsPrivacyModalPrivacyModal::class.java, fun(): VueComponentOptions {
    return VueComponentOptions(type = "component", props = GenComponentsPrivacyModalPrivacyModal.props, emits = GenComponentsPrivacyModalPrivacyModal.emits)
}, fun(instance, renderer): GenComponentsPrivacyModalPrivacyModal {
    return GenComponentsPrivacyModalPrivacyModal(instance)
})
