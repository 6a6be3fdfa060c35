/*
 * Shows a web address inside an embedded web-view, under a header bar that has a back button and a
 * title. When the page loads, it reads the url and title options, URL-decodes them and stores them
 * in the reactive fields webUrl and title. The render function binds those fields to the web-view
 * src and to the header text. Tapping the back button pops the page with navigateBack. A web-view
 * error is logged and a toast is shown, and the page stays open. The style table is built lazily
 * from styles0.
 */
package uni.UNI09242FE

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.console
import io.dcloud.uts.decodeURIComponent
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

@Suppress(
    "DUPLICATE_LABEL_IN_WHEN",
    "CAST_NEVER_SUCCEEDS",
    "USELESS_IS_CHECK",
    "UNNECESSARY_NOT_NULL_ASSERTION",
    "UNCHECKED_CAST",
    "NAME_SHADOWING"
)
open class GenPagesWebviewWebview : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onLoad(fun(options: OnLoadOptions){
            val url = options.get("url")
            val title = options.get("title")
            if (url != null && url != "") {
                val decodedUrl = decodeURIComponent(url)
                // If decoding returns null, webUrl becomes empty rather than keeping the
                // still-encoded raw value.
                this.webUrl = decodedUrl ?: ""
            }
            val defaultTitle = "详情"
            if (title != null && title != "") {
                val decodedTitle = decodeURIComponent(title)
                // A null decode result falls back to the same default title that is used when the
                // option is absent.
                this.title = decodedTitle ?: defaultTitle
            } else {
                this.title = defaultTitle
            }
        }, __ins)
    }
    /**
     * Reads title and webUrl through $data, so the assignments made in onLoad cause the header
     * text and the web-view src to re-render.
     */
    override fun `$render`(): Any? {
        val webViewComponent = resolveComponent("web-view")
        return _cE("view", _uM("class" to "webview-container"), _uA(
            _cE("view", _uM("class" to "header"), _uA(
                _cE("view", _uM("class" to "back-button", "onClick" to this.goBack), _uA(
                    _cE("image", _uM("class" to "back-icon", "src" to "https://cdn.example/app/account_binding/fanhui.webp", "mode" to "scaleToFill"))
                ), 8, _uA("onClick")),
                _cE("text", _uM("class" to "header-title"), _tD(this.title), 1),
                _cE("view", _uM("class" to "header-placeholder"))
            )),
            _cV(webViewComponent, _uM("class" to "web-content", "src" to this.webUrl, "onError" to this.handleError), null, 8, _uA("src", "onError"))
        ))
    }
    /**
     * Both properties delegate to $data, so their names must match the keys returned by data(), or
     * reads and writes will miss the reactive store.
     */
    open var title: String by `$data`
    open var webUrl: String by `$data`
    /**
     * Holds a function reference so the render function can pass it as the onClick handler, and
     * reassigning this property changes which function the button calls.
     */
    open var goBack = ::gen_goBack_fn
    open fun gen_goBack_fn() {
        navigateBack(null)
    }
    /**
     * Bound to the web-view onError event, and e is whatever error payload the web-view delivers.
     */
    open var handleError = ::gen_handleError_fn
    open fun gen_handleError_fn(e: Any) {
        console.log("WebView加载错误:", e)
        showToast(ShowToastOptions(title = "页面加载失败", icon = "none"))
    }
    /**
     * Both fields start empty, so the first render shows a blank title and an empty src until
     * onLoad fills them.
     */
    override fun data(): Map<String, Any?> {
        return _uM("title" to "", "webUrl" to "")
    }
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Computed once on first access by passing the single table from styles0 to _nCS, and
         * later reads reuse that result.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(
                _uA(
                    styles0
                )
            )
        }
        /**
         * The getter builds a new map on every access, which is why styles caches the processed
         * form.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("webview-container" to _pS(_uM("width" to "750rpx", "height" to "100%", "backgroundImage" to "none", "backgroundColor" to "#FFFFFF", "display" to "flex", "flexDirection" to "column")), "header" to _pS(_uM("width" to "750rpx", "height" to "180rpx", "backgroundImage" to "none", "backgroundColor" to "#8A6CEB", "display" to "flex", "flexDirection" to "row", "alignItems" to "flex-end", "justifyContent" to "space-between", "paddingTop" to 0, "paddingRight" to "30rpx", "paddingBottom" to "30rpx", "paddingLeft" to "30rpx", "boxSizing" to "border-box")), "back-button" to _pS(_uM("width" to "76rpx", "height" to "53rpx", "backgroundImage" to "none", "backgroundColor" to "#020202", "borderTopLeftRadius" to "76rpx", "borderTopRightRadius" to "76rpx", "borderBottomRightRadius" to "76rpx", "borderBottomLeftRadius" to "76rpx", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")), "back-icon" to _pS(_uM("width" to "40rpx", "height" to "40rpx")), "header-title" to _pS(_uM("fontFamily" to "PingFang SC, PingFang SC", "fontWeight" to "bold", "fontSize" to "36rpx", "color" to "#FFFFFF", "maxWidth" to "400rpx", "overflow" to "hidden", "textOverflow" to "ellipsis", "whiteSpace" to "nowrap")), "header-placeholder" to _pS(_uM("width" to "76rpx", "height" to "53rpx")), "web-content" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "750rpx")), "loading-mask" to _pS(_uM("position" to "fixed", "top" to "180rpx", "left" to 0, "right" to 0, "bottom" to 0, "backgroundImage" to "none", "backgroundColor" to "rgba(255,255,255,0.9)", "display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "zIndex" to 100)), "loading-content" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center")), "loading-text" to _pS(_uM("fontFamily" to "PingFang SC, PingFang SC", "fontSize" to "28rpx", "color" to "#666666", "marginTop" to "20rpx")))
            }
    }
}
