package uni.UNI09242FE

import io.dcloud.uniapp.extapi.exit as uni_exit
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.hideTabBar as uni_hideTabBar
import io.dcloud.uniapp.extapi.makePhoneCall as uni_makePhoneCall
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.setClipboardData as uni_setClipboardData
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.HideTabBarOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.inc
import io.dcloud.uts.indexOf
import io.dcloud.uts.isNaN
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.setTimeout
import io.dcloud.uts.split
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataOptions
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataSuccess
import uts.sdk.modules.DCloudUniMakePhoneCall.MakePhoneCallOptions
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesHomeHome : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        onLoad(fun(options: OnLoadOptions) {
            uni_hideTabBar(HideTabBarOptions(animation = false))
            initWeChatSDK()
            this.loadSystemConfig()
            this.loadExchangeImages()
            this.checkPrivacyAgreement()
        }, __ins)
        onPageShow(fun() {
            uni_hideTabBar(HideTabBarOptions(animation = false))
            this.activeTab = 0
            this.transferModalCloseCount = 0
            this.checkPendingTransfers()
        }, __ins)
    }
    override fun `$render`(): Any? {
        with (this) {
            val _ctx = this
            `$`.renderCache;
            val _component_custom_tabbar = resolveEasyComponent("custom-tabbar", GenComponentsCustomTabbarCustomTabbarClass);
            val _component_privacy_modal = resolveEasyComponent("privacy-modal", GenComponentsPrivacyModalPrivacyModalClass);
            val _component_confirm_modal = resolveEasyComponent("confirm-modal", GenComponentsConfirmModalConfirmModalClass);
            return _cE("view", _uM("class" to "home-container"), _uA(
                _cE("view", _uM("class" to "top-background"), _uA(
                    _cE("image", _uM("class" to "bg-image", "src" to "https://cdn.app.example/android/home/bg.jpg", "mode" to "scaleToFill"))
                )),
                _cE("view", _uM("class" to "content-wrapper"), _uA(
                    _cE("view", _uM("class" to "tab-bar"), _uA(
                        _cE("view", _uM("class" to "tab-item tab-item-home"), _uA(
                            _cE("image", _uM("class" to "tab-item-image", "src" to "https://cdn.app.example/android/home/shouyewenanbeijing.png", "mode" to "scaleToFill")),
                            _cE("text", _uM("class" to "tab-item-text tab-text-home"), "首页")
                        ))
                    )),
                    _cE("view", _uM("class" to "title-section"), _uA(
                        _cE("view", _uM("class" to "title-wrapper"), _uA(
                            _cE("text", _uM("class" to "title-text"), "交换"),
                            _cE("view", _uM("class" to "title-indicator"))
                        ))
                    )),
                    _cE("view", _uM("class" to "cards-section"), _uA(
                        _cE("view", _uM("class" to "card-large", "onClick" to fun(){
                            handleCardClick("领券中心")
                        }), _uA(
                            _cE("image", _uM("class" to "card-large-bg", "src" to "https://cdn.app.example/android/home/lingquanzhongxin.webp", "mode" to "scaleToFill")),
                            _cE("text", _uM("class" to "card-title"), "领券中心")
                        ), 8, _uA(
                            "onClick"
                        )),
                        _cE("view", _uM("class" to "cards-grid"), _uA(
                            _cE("view", _uM("class" to "card-row"), _uA(
                                _cE("view", _uM("class" to "card-small card-green", "onClick" to fun(){
                                    handleCardClick("微信客服")
                                }), _uA(
                                    _cE("text", _uM("class" to "card-small-text card-text-normal"), "微信客服"),
                                    _cE("image", _uM("class" to "card-small-icon", "src" to "https://cdn.app.example/android/home/lingyongjin.webp", "mode" to "scaleToFill"))
                                ), 8, _uA(
                                    "onClick"
                                )),
                                _cE("view", _uM("class" to "card-small card-pink", "onClick" to fun(){
                                    handleCardClick("QQ客服")
                                }), _uA(
                                    _cE("text", _uM("class" to "card-small-text card-text-normal"), "QQ客服"),
                                    _cE("image", _uM("class" to "card-small-icon", "src" to "https://cdn.app.example/android/home/aijiaoyou.webp", "mode" to "scaleToFill"))
                                ), 8, _uA(
                                    "onClick"
                                ))
                            )),
                            _cE("view", _uM("class" to "card-row"), _uA(
                                _cE("view", _uM("class" to "card-small card-blue", "onClick" to fun(){
                                    handleCardClick("客服电话")
                                }), _uA(
                                    _cE("text", _uM("class" to "card-small-text card-text-normal"), "拨打电话"),
                                    _cE("image", _uM("class" to "card-small-icon", "src" to "https://cdn.app.example/android/home/kanhuodong.webp", "mode" to "scaleToFill"))
                                ), 8, _uA(
                                    "onClick"
                                )),
                                _cE("view", _uM("class" to "card-small card-purple", "onClick" to fun(){
                                    handleCardClick("网页版")
                                }), _uA(
                                    _cE("text", _uM("class" to "card-small-text card-text-long"), "网页版"),
                                    _cE("image", _uM("class" to "card-small-icon card-icon-task", "src" to "https://cdn.app.example/android/home/meirirenwu.webp", "mode" to "scaleToFill"))
                                ), 8, _uA(
                                    "onClick"
                                ))
                            ))
                        ))
                    )),
                    _cE("list-view", _uM("class" to "list-section", "show-scrollbar" to false, "scroll-y" to true, "enable-back-to-top" to true, "bounces" to true), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(listData, fun(item, index, __index, _cached): Any {
                            return _cE("list-item", _uM("key" to index, "class" to _nC(_uM("last-list-item" to numberEquals(index, listData.length - 1)))), _uA(
                                _cE("view", _uM("class" to "list-content", "onClick" to fun(){
                                    handleListItemClick(item)
                                }), _uA(
                                    _cE("view", _uM("class" to "list-item"), _uA(
                                        _cE("image", _uM("class" to "list-item-image", "src" to item.getString("image_url"), "mode" to "scaleToFill"), null, 8, _uA(
                                            "src"
                                        ))
                                    ))
                                ), 8, _uA(
                                    "onClick"
                                ))
                            ), 2)
                        }), 128)
                    ))
                )),
                _cV(_component_custom_tabbar, _uM("current" to activeTab, "onChange" to handleTabChange), null, 8, _uA(
                    "current",
                    "onChange"
                )),
                _cV(_component_privacy_modal, _uM("visible" to (_ctx.showPrivacyModal), "userAgreementUrl" to (_ctx.userAgreementUrl), "privacyPolicyUrl" to (_ctx.privacyPolicyUrl), "onAgree" to (_ctx.handlePrivacyAgree), "onDisagree" to (_ctx.handlePrivacyDisagree)), null, 8, _uA(
                    "visible",
                    "userAgreementUrl",
                    "privacyPolicyUrl",
                    "onAgree",
                    "onDisagree"
                )),
                _cV(_component_confirm_modal, _uM("visible" to (_ctx.showTransferModal), "title" to "待接收转账", "content" to (_ctx.transferModalContent), "isWarning" to true, "cancelText" to "稍后再说", "confirmText" to "接收转账", "onClose" to (_ctx.handleTransferModalClose), "onCancel" to (_ctx.handleTransferModalClose), "onConfirm" to (_ctx.handleTransferModalConfirm)), null, 8, _uA(
                    "visible",
                    "content",
                    "onClose",
                    "onCancel",
                    "onConfirm"
                )),
                _cV(_component_confirm_modal, _uM("visible" to (_ctx.showWebTipModal), "title" to "温馨提示", "content" to "浏览器访问【web.app.example】", "isWarning" to true, "cancelText" to "取消", "confirmText" to "复制网址", "onClose" to fun(){
                    _ctx.showWebTipModal = false
                }, "onCancel" to fun(){
                    _ctx.showWebTipModal = false
                }, "onConfirm" to copyWebUrl), null, 8, _uA(
                    "visible",
                    "onClose",
                    "onCancel",
                    "onConfirm"
                )),
                _cV(_component_confirm_modal, _uM("visible" to (_ctx.showQQModal), "title" to "QQ客服", "content" to (_ctx.qqModalContent), "isWarning" to true, "cancelText" to "取消", "confirmText" to "复制QQ号", "onClose" to fun(){
                    _ctx.showQQModal = false
                }, "onCancel" to fun(){
                    _ctx.showQQModal = false
                }, "onConfirm" to copyQQNumber), null, 8, _uA(
                    "visible",
                    "content",
                    "onClose",
                    "onCancel",
                    "onConfirm"
                )),
                _cV(_component_confirm_modal, _uM("visible" to (_ctx.showPhoneModal), "title" to "电话客服", "content" to (_ctx.phoneModalContent), "isWarning" to true, "cancelText" to "取消", "confirmText" to "复制电话", "onClose" to fun(){
                    _ctx.showPhoneModal = false
                }, "onCancel" to fun(){
                    _ctx.showPhoneModal = false
                }, "onConfirm" to copyPhoneNumber), null, 8, _uA(
                    "visible",
                    "content",
                    "onClose",
                    "onCancel",
                    "onConfirm"
                ))
            ))
        }
    }
    open var activeTab: Number by `$data`
    open var listData: UTSArray<UTSJSONObject> by `$data`
    open var customerServiceUrl: String by `$data`
    open var customerQQ: String by `$data`
    open var contactPhone: String by `$data`
    open var lastLoadTime: Number by `$data`
    open var showPrivacyModal: Boolean by `$data`
    open var userAgreementUrl: String by `$data`
    open var privacyPolicyUrl: String by `$data`
    open var showWebTipModal: Boolean by `$data`
    open var showQQModal: Boolean by `$data`
    open var qqModalContent: String by `$data`
    open var showPhoneModal: Boolean by `$data`
    open var phoneModalContent: String by `$data`
    open var showTransferModal: Boolean by `$data`
    open var transferModalContent: String by `$data`
    open var pendingTransfers: UTSArray<UTSJSONObject> by `$data`
    open var transferModalCloseCount: Number by `$data`
    override fun `data`(): Map<String, Any?> {
        return _uM("activeTab" to 0, "listData" to _uA(
            
        ), "customerServiceUrl" to "", "customerQQ" to "", "contactPhone" to "", "lastLoadTime" to 0, "showPrivacyModal" to false, "userAgreementUrl" to "https://agreement.app.example/user-agreement-v1.0.0.html", "privacyPolicyUrl" to "https://agreement.app.example/privacy-policy-v1.0.0.html", "showWebTipModal" to false, "showQQModal" to false, "qqModalContent" to "", "showPhoneModal" to false, "phoneModalContent" to "", "showTransferModal" to false, "transferModalContent" to "", "pendingTransfers" to _uA(
            
        ), "transferModalCloseCount" to 0)
    }
    open var handleTabChange = ::gen_handleTabChange_fn
    open var handleRefresh = ::gen_handleRefresh_fn
    open var copyWebUrl = ::gen_copyWebUrl_fn
    open var copyQQNumber = ::gen_copyQQNumber_fn
    open var copyPhoneNumber = ::gen_copyPhoneNumber_fn
    open var handleCardClick = ::gen_handleCardClick_fn
    open var loadSystemConfig = ::gen_loadSystemConfig_fn
    open var checkWeChatInstalled = ::gen_checkWeChatInstalled_fn
    open var openWeChatCustomerService = ::gen_openWeChatCustomerService_fn
    open var handleBannerClick = ::gen_handleBannerClick_fn
    open var handleListItemClick = ::gen_handleListItemClick_fn
    open var checkPrivacyAgreement = ::gen_checkPrivacyAgreement_fn
    open var handlePrivacyAgree = ::gen_handlePrivacyAgree_fn
    open var handlePrivacyDisagree = ::gen_handlePrivacyDisagree_fn
    open var checkPendingTransfers = ::gen_checkPendingTransfers_fn
    open var showTransferTipModal = ::gen_showTransferTipModal_fn
    open var handleTransferModalClose = ::gen_handleTransferModalClose_fn
    open var handleTransferModalConfirm = ::gen_handleTransferModalConfirm_fn
    open var launchTransferMiniProgram = ::gen_launchTransferMiniProgram_fn
    open fun gen_handleTabChange_fn(index: Number) {
        this.activeTab = index
        console.log("切换到Tab:", index)
    }
    open fun gen_handleRefresh_fn() {
        uni_navigateTo(NavigateToOptions(url = "/pages/login/login"))
    }
    open fun gen_copyWebUrl_fn() {
        this.showWebTipModal = false
        uni_setClipboardData(SetClipboardDataOptions(data = "web.app.example", success = fun(res: SetClipboardDataSuccess){
            uni_showToast(ShowToastOptions(title = "网址已复制", icon = "success", duration = 1500))
        }))
    }
    open fun gen_copyQQNumber_fn() {
        val qqNumber = this.qqModalContent
        this.showQQModal = false
        uni_setClipboardData(SetClipboardDataOptions(data = qqNumber, success = fun(res: SetClipboardDataSuccess){
            uni_showToast(ShowToastOptions(title = "QQ号已复制", icon = "success", duration = 1500))
        }))
    }
    open fun gen_copyPhoneNumber_fn() {
        val phone = this.phoneModalContent
        this.showPhoneModal = false
        uni_setClipboardData(SetClipboardDataOptions(data = phone, success = fun(res: SetClipboardDataSuccess){
            uni_showToast(ShowToastOptions(title = "电话已复制", icon = "success", duration = 1500))
        }))
    }
    open fun gen_handleCardClick_fn(cardName: String) {
        if (cardName == "领券中心") {
            uni_navigateTo(NavigateToOptions(url = "/pages/coupon_center/coupon_center"))
            return
        }
        if (cardName == "QQ客服") {
            this.qqModalContent = if (this.customerQQ != "") {
                this.customerQQ
            } else {
                "100000000"
            }
            this.showQQModal = true
            return
        }
        if (cardName == "客服电话") {
            this.phoneModalContent = if (this.contactPhone != "") {
                this.contactPhone
            } else {
                "4000000000"
            }
            this.showPhoneModal = true
            return
        }
        if (cardName == "微信客服") {
            if (!this.checkWeChatInstalled()) {
                return
            }
            this.openWeChatCustomerService()
            return
        }
        if (cardName == "网页版") {
            this.showWebTipModal = true
            return
        }
        uni_showToast(ShowToastOptions(title = "点击了" + cardName, icon = "none", duration = 2000))
    }
    open fun gen_loadSystemConfig_fn(): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            try {
                val responseData = await(getConfig())
                if (numberEquals(responseData.getNumber("code"), 0)) {
                    val data = responseData.getAny("data") as UTSJSONObject
                    val systemConfig = data.getAny("system") as UTSJSONObject?
                    if (systemConfig != null) {
                        val customerUrl = systemConfig.getString("customer_url")
                        if (customerUrl != null && customerUrl != "") {
                            this.customerServiceUrl = customerUrl
                        }
                        val customerQQ = systemConfig.getString("customer_qq")
                        if (customerQQ != null && customerQQ != "") {
                            this.customerQQ = customerQQ
                        }
                        val contactPhone = systemConfig.getString("contact_phone")
                        if (contactPhone != null && contactPhone != "") {
                            this.contactPhone = contactPhone
                        }
                        console.log("[首页] 系统配置加载成功 - 客服URL:", this.customerServiceUrl, "QQ:", this.customerQQ, "电话:", this.contactPhone)
                    }
                }
            } catch (e: Throwable) {
                console.error("[首页] 获取系统配置失败:", e)
            }
        })
    }
    open fun loadExchangeImages(forceRefresh: Boolean = false): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            if (!forceRefresh && this.listData.length > 0) {
                return@w
            }
            try {
                val responseData = await(getExchangeList())
                if (numberEquals(responseData.getNumber("code"), 0)) {
                    val data = responseData.getAny("data")
                    this.listData = if (UTSArray.isArray(data)) data as UTSArray<UTSJSONObject> else _uA()
                    this.lastLoadTime = Date.now()
                }
            } catch (e: Throwable) {
                console.error("[首页] 获取兑换列表失败:", e)
            }
        });
    }
    open fun gen_checkWeChatInstalled_fn(): Boolean {
        if (!isWeChatInstalled()) {
            uni_showModal(ShowModalOptions(title = "联系客服", content = "未检测到微信，您可以拨打客服电话：400-000-0000", cancelText = "取消", confirmText = "拨打电话", success = fun(res: UniShowModalResult) {
                if (res.confirm) {
                    uni_makePhoneCall(MakePhoneCallOptions(phoneNumber = "4000000000"))
                }
            }))
            return false
        }
        return true
    }
    open fun gen_openWeChatCustomerService_fn() {
        if (this.customerServiceUrl.length == 0) {
            uni_showToast(ShowToastOptions(title = "客服暂未配置", icon = "none"))
            return
        }
        uni.UNI09242FE.openWeChatCustomerService("YOUR_WECHAT_CORP_ID", this.customerServiceUrl, fun(){
            console.log("[首页] 成功打开微信客服")
        }, fun(error){
            console.error("[首页] 打开微信客服失败:", error)
            uni_showToast(ShowToastOptions(title = "打开客服失败", icon = "error"))
        })
    }
    open fun gen_handleBannerClick_fn(bannerId: String) {
        if (bannerId == "banner1") {
            uni_navigateTo(NavigateToOptions(url = "/pages/survey/payment_survey"))
        }
    }
    open fun gen_handleListItemClick_fn(item: Any) {
        val itemData = item as UTSJSONObject
        val linkUrl = itemData.getString("link_url") ?: ""
        val urlType = itemData.getNumber("url_type") ?: 1
        if (linkUrl == "") {
            return
        }
        if (numberEquals(urlType, 1)) {
            if (linkUrl.indexOf("type=", null) > -1) {
                val parts = linkUrl.split("type=")
                if (parts.length > 1) {
                    val valuePart = parts[1].split("&").get(0)
                    val typeNumber = parseInt(valuePart)
                    if (!isNaN(typeNumber)) {
                        uni_setStorageSync("exchange_type", typeNumber)
                    }
                }
            }
            switchTab("/pages/exchange/exchange")
        } else if (numberEquals(urlType, 2)) {
            uni_navigateTo(NavigateToOptions(url = "/pages/webview/webview?url=" + encodeURIComponent(linkUrl)))
        }
    }
    open fun gen_checkPrivacyAgreement_fn() {
        val hasAgreed = uni_getStorageSync("privacy_agreed")
        if (hasAgreed != true) {
            this.showPrivacyModal = true
        }
    }
    open fun gen_handlePrivacyAgree_fn() {
        uni_setStorageSync("privacy_agreed", true)
        this.showPrivacyModal = false
        console.log("[首页] 用户已同意隐私政策")
    }
    open fun gen_handlePrivacyDisagree_fn() {
        this.showPrivacyModal = false
        uni_exit(null)
    }
    open fun gen_checkPendingTransfers_fn(): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            val token = getToken()
            if (token == null || token == "") {
                console.log("[首页] 未登录，跳过检查待接收转账")
                return@w
            }
            try {
                val responseData = await(getPendingTransfers())
                console.log("[首页] 待接收转账查询结果:", JSON.stringify(responseData))
                if (numberEquals(responseData.getNumber("code"), 0)) {
                    val encrypted = responseData.getString("encrypted") ?: ""
                    var transfers: UTSArray<UTSJSONObject> = _uA(
                        
                    )
                    if (encrypted != "") {
                        val decrypted = aesDecrypt(encrypted)
                        if (decrypted != null) {
                            val decryptedData = decrypted.getAny("data")
                            if (decryptedData != null) {
                                if (UTSArray.isArray(decryptedData)) {
                                    transfers = decryptedData as UTSArray<UTSJSONObject>
                                } else {
                                    transfers = _uA(
                                        decryptedData as UTSJSONObject
                                    )
                                }
                            }
                        }
                    } else {
                        val data = responseData.getAny("data")
                        if (data != null) {
                            if (UTSArray.isArray(data)) {
                                transfers = data as UTSArray<UTSJSONObject>
                            } else {
                                transfers = _uA(
                                    data as UTSJSONObject
                                )
                            }
                        }
                    }
                    // Only transfers that carry an order number can be received
                    val effectiveTransfers = _uA<UTSJSONObject>(
                        
                    )
                    run {
                        var i: Number = 0
                        while(i < transfers.length){
                            val transfer = transfers.get(i)
                            val orderNo = transfer.getString("order_no") ?: ""
                            if (orderNo != "") {
                                effectiveTransfers.push(transfer)
                            }
                            i++
                        }
                    }
                    if (effectiveTransfers.length > 0) {
                        this.pendingTransfers = effectiveTransfers
                        this.showTransferTipModal(effectiveTransfers.length)
                    }
                }
            } catch (e: Throwable) {
                console.error("[首页] 检查待接收转账异常:", e)
            }
        })
    }
    open fun gen_showTransferTipModal_fn(count: Number) {
        this.transferModalContent = "您有 " + count.toString(10) + " 笔微信转账待接收"
        this.showTransferModal = true
    }
    open fun gen_handleTransferModalClose_fn() {
        this.showTransferModal = false
        this.transferModalCloseCount++
        console.log("[首页] 弹框关闭次数:", this.transferModalCloseCount)
        // Show the prompt again until it has been closed three times
        if (this.transferModalCloseCount < 3 && this.pendingTransfers.length > 0) {
            setTimeout(fun(){
                this.showTransferTipModal(this.pendingTransfers.length);
            }, 500)
        }
    }
    open fun gen_handleTransferModalConfirm_fn() {
        this.showTransferModal = false
        if (this.pendingTransfers.length > 0) {
            val firstTransfer = this.pendingTransfers.get(0)
            val orderNo = firstTransfer.getString("order_no") ?: ""
            if (orderNo != "") {
                this.launchTransferMiniProgram(orderNo)
            }
        }
    }
    open fun gen_launchTransferMiniProgram_fn(orderNo: String) {
        val exchangeConfig = getExchangeConfig()
        val miniProgramId = if (exchangeConfig != null) {
            val exchangeMiniProgram = exchangeConfig.getString("exchange_miniprogram") ?: ""
            if (exchangeMiniProgram == "") {
                "YOUR_MINIPROGRAM_ID"
            } else {
                exchangeMiniProgram
            }
        } else {
            "YOUR_MINIPROGRAM_ID"
        }
        console.log("[首页] 跳转小程序接收转账, orderNo:", orderNo, "小程序ID:", miniProgramId)
        launchWeChatMiniProgram(miniProgramId, "pages/receive/receive?order_no=" + orderNo, 0, fun(){
            console.log("[首页] 打开小程序成功")
            if (this.pendingTransfers.length > 0) {
                this.pendingTransfers.shift()
            }
            if (this.pendingTransfers.length > 0) {
                setTimeout(fun(){
                    this.showTransferTipModal(this.pendingTransfers.length);
                }, 1500)
            }
        }, fun(error){
            console.error("[首页] 打开小程序失败:", error)
            uni_showToast(ShowToastOptions(title = "打开小程序失败，请稍后重试", icon = "none", duration = 2000))
        })
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("home-container" to _pS(_uM("width" to "750rpx", "height" to "100%", "backgroundImage" to "none", "backgroundColor" to "#F5F5F5", "position" to "relative")), "top-background" to _pS(_uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "750rpx", "height" to "336rpx", "zIndex" to 0, "overflow" to "hidden")), "bg-image" to _pS(_uM("width" to "750rpx", "height" to "450rpx", "marginTop" to "-50rpx")), "content-wrapper" to _pS(_uM("position" to "relative", "zIndex" to 1, "display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "boxSizing" to "border-box")), "tab-bar" to _pS(_uM("paddingTop" to "114.51rpx", "paddingLeft" to "34.35rpx", "display" to "flex", "flexDirection" to "row")), "tab-item" to _pS(_uM("width" to "150.76rpx", "height" to "57.25rpx", "position" to "relative", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "tab-item-image" to _pS(_uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "150.76rpx", "height" to "57.25rpx", "zIndex" to 0)), "tab-item-text" to _pS(_uM("fontFamily" to "PingFang SC, PingFang SC", "fontSize" to "29rpx", "lineHeight" to "43rpx", "fontStyle" to "normal", "textTransform" to "none", "position" to "absolute", "top" to "7.63rpx", "left" to "43.89rpx", "zIndex" to 1, "whiteSpace" to "nowrap")), "tab-text-home" to _pS(_uM("color" to "#FFFFFF")), "tab-text-drama" to _pS(_uM("color" to "#666666", "left" to "46.89rpx")), "tab-item-home" to _pS(_uM("position" to "relative", "zIndex" to 1)), "tab-item-drama" to _pS(_uM("position" to "relative", "zIndex" to 2, "marginLeft" to "-21rpx")), "title-section" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginTop" to "22.9rpx", "paddingLeft" to "40rpx", "paddingRight" to "80.15rpx", "fontFamily" to "PingFang SC, PingFang SC", "fontWeight" to "600", "fontSize" to "31rpx", "color" to "#000000", "lineHeight" to "43rpx", "textAlign" to "right", "fontStyle" to "normal", "textTransform" to "none")), "title-wrapper" to _pS(_uM("position" to "relative", "display" to "flex", "flexDirection" to "column", "alignItems" to "flex-start", "overflow" to "visible")), "title-text" to _pS(_uM("fontFamily" to "PingFang SC, PingFang SC", "fontWeight" to "700", "fontSize" to "31rpx", "color" to "#000000", "lineHeight" to "43rpx", "fontStyle" to "normal", "textTransform" to "none", "position" to "relative", "zIndex" to 2)), "title-indicator" to _pS(_uM("width" to "78rpx", "height" to "15rpx", "backgroundImage" to "none", "backgroundColor" to "#BDFC03", "borderTopLeftRadius" to "76rpx", "borderTopRightRadius" to "76rpx", "borderBottomRightRadius" to "76rpx", "borderBottomLeftRadius" to "76rpx", "position" to "absolute", "bottom" to 0, "left" to "-7.63rpx", "zIndex" to 1)), "refresh-button" to _pS(_uM("width" to "38.17rpx", "height" to "38.17rpx", "position" to "absolute", "top" to "198.47rpx", "right" to "30.53rpx", "zIndex" to 10, "overflow" to "hidden")), "refresh-icon" to _pS(_uM("width" to "100%", "height" to "100%")), "cards-section" to _pS(_uM("display" to "flex", "flexDirection" to "row", "paddingLeft" to "24.81rpx", "paddingRight" to "30rpx", "marginTop" to "2rpx", "gap" to "19.08rpx")), "card-large" to _pS(_uM("width" to "242.37rpx", "height" to "295.8rpx", "position" to "relative", "overflow" to "hidden")), "card-large-bg" to _pS(_uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "242.37rpx", "height" to "295.8rpx", "zIndex" to 0)), "card-title" to _pS(_uM("fontFamily" to "PingFang SC, PingFang SC", "fontWeight" to "700", "fontSize" to "29rpx", "color" to "#FFFFFF", "lineHeight" to "43rpx", "fontStyle" to "normal", "textTransform" to "none", "position" to "absolute", "bottom" to "13.36rpx", "left" to "24.81rpx", "zIndex" to 1, "whiteSpace" to "nowrap")), "cards-grid" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginTop" to "34.35rpx")), "card-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "marginBottom" to "13.36rpx", "marginBottom:last-child" to 0)), "card-small" to _pS(_uM("width" to "212rpx", "height" to "124rpx", "borderTopLeftRadius" to "36rpx", "borderTopRightRadius" to "36rpx", "borderBottomRightRadius" to "36rpx", "borderBottomLeftRadius" to "36rpx", "position" to "relative", "marginLeft" to "15.27rpx", "overflow" to "hidden", "marginLeft:first-child" to 0)), "card-green" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#8ae121")), "card-pink" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#fe75a6")), "card-blue" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#05cbe7")), "card-purple" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#8a6ded")), "card-small-text" to _pS(_uM("fontFamily" to "PingFang SC, PingFang SC", "fontWeight" to "700", "fontSize" to "29rpx", "color" to "#FFFFFF", "lineHeight" to "43rpx", "fontStyle" to "normal", "textTransform" to "none", "position" to "absolute", "top" to "40.08rpx", "left" to "22.9rpx")), "card-text-normal" to _pS(_uM("height" to "44rpx", "textAlign" to "left", "whiteSpace" to "nowrap")), "card-text-long" to _pS(_uM("height" to "44rpx", "textAlign" to "left", "whiteSpace" to "nowrap")), "card-small-icon" to _pS(_uM("width" to "78rpx", "height" to "74rpx", "position" to "absolute", "top" to "22.9rpx", "right" to "3.27rpx")), "card-icon-task" to _pS(_uM("right" to "4.27rpx")), "banner-section" to _pS(_uM("display" to "flex", "flexDirection" to "row", "paddingLeft" to "24.81rpx", "paddingRight" to "30rpx", "marginTop" to "24.81rpx")), "banner-item-large" to _pS(_uM("width" to "360.69rpx", "height" to "238.55rpx", "backgroundImage" to "none", "backgroundColor" to "#F7F7F9", "borderTopLeftRadius" to "0rpx", "borderTopRightRadius" to "0rpx", "borderBottomRightRadius" to "0rpx", "borderBottomLeftRadius" to "0rpx", "overflow" to "hidden")), "banner-large-image" to _pS(_uM("width" to "360.69rpx", "height" to "238.55rpx")), "banner-items-small" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginLeft" to "15.27rpx")), "banner-item-small" to _pS(_uM("width" to "324.43rpx", "height" to "114.5rpx", "backgroundImage" to "none", "backgroundColor" to "#F7F7F9", "overflow" to "hidden")), "banner-item-small-top" to _pS(_uM("marginBottom" to "9.54rpx")), "banner-small-image" to _pS(_uM("width" to "324.43rpx", "height" to "114.5rpx")), "list-section" to _pS(_uM("paddingTop" to "25rpx", "marginTop" to "22.9rpx", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "maxHeight" to "850rpx")), "list-content" to _uM("" to _uM("paddingLeft" to "24.81rpx", "paddingRight" to "30rpx", "paddingBottom" to "19.08rpx"), ".last-list-item " to _uM("paddingBottom" to "30rpx")), "list-item" to _pS(_uM("width" to "700.38rpx", "height" to "332.06rpx", "backgroundImage" to "none", "backgroundColor" to "#F7F7F9", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "overflow" to "hidden", "marginBottom:last-child" to 0)), "list-item-image" to _pS(_uM("width" to "700.38rpx", "height" to "332.06rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA(
            
        )
        var components: Map<String, CreateVueComponent> = _uM("confirmModal" to GenComponentsConfirmModalConfirmModalClass)
    }
}
