/*
 * Lets the user see and change which WeChat and Alipay accounts are linked to their profile. On
 * load it reads an optional auto_bind query value, awaits loadUserInfo to fill the bound flags and
 * names from fetchUserInfo, and only then calls handleAutoBindFromExchange, which can start a bind
 * flow right away. Binding checks that the matching app is installed, runs its authorize call and
 * passes the returned code to the bind*WithCode handlers. Unbinding asks for confirmation, sends
 * the request and refreshes through finishUnbind. A separate dialog collects a trimmed name and
 * posts it with updateBindName.
 */
package uni.UNI09242FE

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesAccountBindingBinding : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onLoad(fun(options: OnLoadOptions) {
            // 从兑换页跳转时带 auto_bind=wechat 或 auto_bind=alipay
            this.autoBindType = options.get("auto_bind") ?: ""
            // loadUserInfo catches its own errors, so this await resolves even when the request
            // fails and the auto-bind step still runs. Awaiting first means the bound flags are
            // set before any bind flow starts.
            wrapUTSPromise(suspend {
                await(this.loadUserInfo())
                this.handleAutoBindFromExchange.invoke()
            })
        }, __ins)
    }
    override fun `$render`(): Any? {
        val _ctx = this
        return _cE("view", _uM("class" to "binding-container"), _uA(
            _cE("view", _uM("class" to "header"), _uA(
                _cE("view", _uM("class" to "back-button", "onClick" to fun(){
                    _ctx.goBack.invoke()
                }), _uA(
                    _cE("image", _uM("class" to "back-icon", "src" to "https://cdn.example/app/account_binding/fanhui.webp", "mode" to "scaleToFill"))
                ), 8, _uA(
                    "onClick"
                )),
                _cE("text", _uM("class" to "header-title"), "账号绑定")
            )),
            _cE("view", _uM("class" to "bind-item"), _uA(
                _cE("text", _uM("class" to "bind-label"), "微信"),
                _cE("text", _uM("class" to "bind-status"), _tD(if (_ctx.wechatBound) "已绑定 " + _ctx.wechatName else "未绑定"), 1),
                _cE("view", _uM("class" to "bind-button", "onClick" to fun(){
                    // The same button runs the unbind confirmation when the account shows as bound
                    // and the bind flow otherwise, following wechatBound as last set by
                    // loadUserInfo.
                    if (_ctx.wechatBound) _ctx.handleUnbindWechat() else _ctx.handleBindWechat()
                }), _uA(
                    _cE("text", _uM("class" to "bind-button-text"), _tD(if (_ctx.wechatBound) "解绑微信" else "绑定微信"), 1)
                ), 8, _uA(
                    "onClick"
                ))
            )),
            _cE("view", _uM("class" to "bind-item"), _uA(
                _cE("text", _uM("class" to "bind-label"), "支付宝"),
                _cE("text", _uM("class" to "bind-status"), _tD(if (_ctx.alipayBound) "已绑定 " + _ctx.alipayName else "未绑定"), 1),
                _cE("view", _uM("class" to "bind-button", "onClick" to fun(){
                    // Same toggle for Alipay, driven by alipayBound.
                    if (_ctx.alipayBound) _ctx.handleUnbindAlipay() else _ctx.handleBindAlipay()
                }), _uA(
                    _cE("text", _uM("class" to "bind-button-text"), _tD(if (_ctx.alipayBound) "解绑支付宝" else "绑定支付宝"), 1)
                ), 8, _uA(
                    "onClick"
                ))
            )),
            _cE("view", _uM("class" to "exchange-button", "onClick" to fun(){
                _ctx.goExchange.invoke()
            }), _uA(
                _cE("text", _uM("class" to "exchange-button-text"), "去兑换")
            ), 8, _uA(
                "onClick"
            )),
            if (_ctx.showUpdateNameModal) {
                _cE("view", _uM("class" to "modal-mask"), _uA(
                    _cE("view", _uM("class" to "modal-box"), _uA(
                        _cE("text", _uM("class" to "modal-title"), _tD(if (_ctx.updateNameType == "wechat") "填写微信名称" else "填写支付宝名称"), 1),
                        _cE("input", _uM("class" to "name-input", "value" to _ctx.updateNameValue, "placeholder" to "请输入账号实名", "onInput" to fun(value: String){
                            // Each input event overwrites updateNameValue; trimming waits until
                            // confirmUpdateName.
                            _ctx.updateNameValue = value
                        }), null, 8, _uA(
                            "value",
                            "onInput"
                        )),
                        _cE("view", _uM("class" to "modal-buttons"), _uA(
                            _cE("view", _uM("class" to "modal-btn", "onClick" to fun(){
                                _ctx.closeUpdateNameModal.invoke()
                            }), _uA(
                                _cE("text", _uM("class" to "modal-btn-text"), "关闭")
                            ), 8, _uA(
                                "onClick"
                            )),
                            _cE("view", _uM("class" to "modal-btn modal-btn-confirm", "onClick" to fun(){
                                _ctx.confirmUpdateName.invoke()
                            }), _uA(
                                _cE("text", _uM("class" to "modal-btn-text"), "确认")
                            ), 8, _uA(
                                "onClick"
                            ))
                        ))
                    ))
                ))
            } else {
                _cC("v-if", true)
            }
        ))
    }
    /**
     * The bound flags and names start false and empty and are filled only by loadUserInfo, so a
     * failed load leaves the last shown values in place.
     */
    open var wechatBound: Boolean by `$data`
    open var wechatName: String by `$data`
    open var alipayBound: Boolean by `$data`
    open var alipayName: String by `$data`
    /**
     * showUpdateNameModal, updateNameType and updateNameValue drive the name dialog;
     * showFillNameModal opens it and closeUpdateNameModal closes it.
     */
    open var showUpdateNameModal: Boolean by `$data`
    open var updateNameType: String by `$data`
    open var updateNameValue: String by `$data`
    /**
     * Set once in onLoad from the auto_bind query value and read only by
     * handleAutoBindFromExchange.
     */
    open var autoBindType: String by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("wechatBound" to false, "wechatName" to "", "alipayBound" to false, "alipayName" to "", "showUpdateNameModal" to false, "updateNameType" to "", "updateNameValue" to "", "autoBindType" to "")
    }
    /**
     * These fields hold Ref objects built around this page, and the template and the handlers call
     * them through invoke().
     */
    open var goBack = GoBackRef(this)
    open var goExchange = GoExchangeRef(this)
    open var checkWeChatInstalled = CheckWeChatInstalledRef(this)
    open var checkAlipayInstalled = CheckAlipayInstalledRef(this)
    open var bindWechatWithCode = BindWechatWithCodeRef(this)
    open var bindAlipayWithCode = BindAlipayWithCodeRef(this)
    open var closeUpdateNameModal = CloseUpdateNameModalRef(this)
    open var confirmUpdateName = ConfirmUpdateNameRef(this)
    open var doUnbindWechat = DoUnbindWechatRef(this)
    open var doUnbindAlipay = DoUnbindAlipayRef(this)
    open var handleAutoBindFromExchange = HandleAutoBindFromExchangeRef(this)
    /**
     * These four are bound references to gen_*_fn methods and are called directly, unlike the Ref
     * fields above.
     */
    open var handleBindWechat = ::gen_handleBindWechat_fn
    open var handleBindAlipay = ::gen_handleBindAlipay_fn
    open var handleUnbindWechat = ::gen_handleUnbindWechat_fn
    open var handleUnbindAlipay = ::gen_handleUnbindAlipay_fn
    // 获取用户信息，保存到本地（getUserInfo 读取）并显示绑定状态
    open fun loadUserInfo(): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            try {
                val res = await(fetchUserInfo())
                // A non-zero code shows the server message, or a fallback, and returns without
                // touching storage or the displayed state.
                if (!numberEquals(res.getNumber("code"), 0)) {
                    uni_showToast(ShowToastOptions(title = res.getString("message") ?: "获取用户信息失败", icon = "none"))
                    return@w
                }
                // A missing or non-object data field makes this cast throw, and the catch below
                // only logs it.
                val info = res.getAny("data") as UTSJSONObject
                // The whole data object is stored under USER_INFO_KEY before the bound fields are
                // read from it.
                uni_setStorageSync(USER_INFO_KEY, info)
                // Only a boolean true counts as bound, so 1 or the string true leave the flag
                // false. Missing names become empty strings.
                this.wechatBound = info.getAny("wechat_bound") == true
                this.wechatName = info.getString("wechat_name") ?: ""
                this.alipayBound = info.getAny("alipay_bound") == true
                this.alipayName = info.getString("alipay_name") ?: ""
            } catch (e: Throwable) {
                console.error("获取用户信息失败:", e)
            }
        })
    }
    open fun showFillNameModal(type: String) {
        this.updateNameType = type
        // Clearing the value keeps a name typed for the other account from showing when the dialog
        // reopens.
        this.updateNameValue = ""
        this.showUpdateNameModal = true
    }
    open fun gen_goBack_fn() {
        uni_navigateBack(null)
    }
    open fun gen_goExchange_fn() {
        switchTab("/pages/exchange/exchange")
    }
    /**
     * Shows a toast and returns false when WeChat is missing, so callers can stop before
     * authorizing.
     */
    open fun gen_checkWeChatInstalled_fn(): Boolean {
        if (!isWeChatInstalled()) {
            uni_showToast(ShowToastOptions(title = "请先安装微信", icon = "none"))
            return false
        }
        return true
    }
    open fun gen_checkAlipayInstalled_fn(): Boolean {
        if (!isAlipayInstalled()) {
            uni_showToast(ShowToastOptions(title = "请先安装支付宝", icon = "none"))
            return false
        }
        return true
    }
    open fun gen_bindWechatWithCode_fn(code: String): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            // Hands the code and this page to genBindWechatWithCodeFn inside the returned promise.
            genBindWechatWithCodeFn(code, this)
            return@w
        })
    }
    open fun gen_bindAlipayWithCode_fn(authCode: String): UTSPromise<Unit> {
        return wrapUTSPromise(suspend {
            genBindAlipayWithCodeFn(authCode, this)
        })
    }
    /**
     * Also clears the typed value, so every close discards any unsaved input.
     */
    open fun gen_closeUpdateNameModal_fn() {
        this.showUpdateNameModal = false
        this.updateNameValue = ""
    }
    open fun gen_confirmUpdateName_fn(): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            // Trimming first means whitespace-only input, for example three spaces, becomes empty
            // and is rejected before any request is sent.
            val name = this.updateNameValue.trim()
            if (name == "") {
                uni_showToast(ShowToastOptions(title = "请输入名称", icon = "none"))
                return@w
            }
            try {
                // The type sent is whatever updateNameType holds, together with the trimmed name.
                val res = await(updateBindName(_uO("type" to this.updateNameType, "name" to name)))
                if (numberEquals(res.getNumber("code"), 0)) {
                    uni_showToast(ShowToastOptions(title = "保存成功", icon = "success"))
                    this.closeUpdateNameModal.invoke()
                    // The refresh starts without await, so this promise settles before the new
                    // name is shown; loadUserInfo handles its own errors.
                    this.loadUserInfo()
                } else {
                    uni_showToast(ShowToastOptions(title = res.getString("message") ?: "保存失败", icon = "none"))
                }
            } catch (e: Throwable) {
                // A thrown request lands here and, like a non-zero code, leaves the dialog open
                // with the typed name.
                uni_showToast(ShowToastOptions(title = "保存失败，请重试", icon = "none"))
            }
        })
    }
    /**
     * unbindWechat() is called here, so the request has already been sent by the time finishUnbind
     * receives its promise.
     */
    open fun gen_doUnbindWechat_fn(): UTSPromise<Unit> {
        return this.finishUnbind(unbindWechat())
    }
    open fun gen_doUnbindAlipay_fn(): UTSPromise<Unit> {
        return this.finishUnbind(unbindAlipay())
    }
    /**
     * Shared by both unbind paths. It awaits the given request, then either refreshes and
     * confirms, or shows the server message, a fallback, or a retry toast on a thrown error.
     */
    open fun finishUnbind(request: UTSPromise<UTSJSONObject>): UTSPromise<Unit> {
        return wrapUTSPromise(suspend {
            try {
                val res = await(request)
                if (numberEquals(res.getNumber("code"), 0)) {
                    // The refresh runs without await, so the success toast appears before the
                    // bound flags change.
                    this.loadUserInfo()
                    uni_showToast(ShowToastOptions(title = "解绑成功", icon = "success"))
                } else {
                    uni_showToast(ShowToastOptions(title = res.getString("message") ?: "解绑失败", icon = "none"))
                }
            } catch (e: Throwable) {
                uni_showToast(ShowToastOptions(title = "解绑失败，请重试", icon = "none"))
            }
        })
    }
    /**
     * Only the exact values wechat and alipay start a flow; anything else, including empty, does
     * nothing.
     */
    open fun gen_handleAutoBindFromExchange_fn() {
        if (this.autoBindType == "wechat") {
            this.handleBindWechat()
        } else if (this.autoBindType == "alipay") {
            this.handleBindAlipay()
        }
    }
    open fun gen_handleBindWechat_fn() {
        // Stops early when the install check fails; that check has already shown its toast.
        if (!this.checkWeChatInstalled.invoke()) {
            return
        }
        // The success callback passes the code on without awaiting the bind, and the error
        // callback logs the error and shows a toast.
        authorizeWeChat(fun(code: String) {
            this.bindWechatWithCode.invoke(code)
        }, fun(error: Any) {
            console.error("微信授权失败:", error)
            uni_showToast(ShowToastOptions(title = "微信授权失败", icon = "none"))
        })
    }
    /**
     * Mirrors the WeChat flow, using the Alipay install check, authorizeAlipay and
     * bindAlipayWithCode.
     */
    open fun gen_handleBindAlipay_fn() {
        if (!this.checkAlipayInstalled.invoke()) {
            return
        }
        authorizeAlipay(fun(authCode: String) {
            this.bindAlipayWithCode.invoke(authCode)
        }, fun(error: Any) {
            console.error("支付宝授权失败:", error)
            uni_showToast(ShowToastOptions(title = "支付宝授权失败", icon = "none"))
        })
    }
    open fun gen_handleUnbindWechat_fn() {
        uni_showModal(ShowModalOptions(title = "解绑微信", content = "确定要解绑微信吗？", success = fun(res: UniShowModalResult) {
            // Only a confirmed dialog sends the unbind request; cancelling leaves everything
            // unchanged.
            if (res.confirm) {
                this.doUnbindWechat.invoke()
            }
        }))
    }
    open fun gen_handleUnbindAlipay_fn() {
        uni_showModal(ShowModalOptions(title = "解绑支付宝", content = "确定要解绑支付宝吗？", success = fun(res: UniShowModalResult) {
            if (res.confirm) {
                this.doUnbindAlipay.invoke()
            }
        }))
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The header's 180rpx height, with items aligned to flex-end, places the back
                // button and title near its bottom edge.
                return _uM("binding-container" to _pS(_uM("width" to "750rpx", "height" to "100%", "backgroundColor" to "#F5F5F5")), "header" to _pS(_uM("height" to "180rpx", "backgroundColor" to "#8A6CEB", "flexDirection" to "row", "alignItems" to "flex-end", "paddingBottom" to "30rpx", "paddingLeft" to "30rpx")), "bind-item" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "marginTop" to "24rpx", "paddingTop" to "30rpx", "paddingRight" to "30rpx", "paddingBottom" to "30rpx", "paddingLeft" to "30rpx", "backgroundColor" to "#FFFFFF")), "modal-mask" to _pS(_uM("position" to "fixed", "top" to 0, "left" to 0, "right" to 0, "bottom" to 0, "backgroundColor" to "rgba(0,0,0,0.5)", "alignItems" to "center", "justifyContent" to "center")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
