// Stand-in of the kux-request plug-in (served by no registry): a request client doing real HTTP
// through the JDK, off the UI thread. Each request's config passes the request interceptor first.
// The setting KUX_REQUEST_MAP ("from=to") sends URLs that start with "from" to "to" instead.
package uts.sdk.modules.kuxRequest

import host.setting
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.wrapUTSPromise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

open class RequestConfig(var url: String = "", var method: String = "GET", var header: UTSJSONObject? = null, var data: Any? = null)

open class Request(var baseURL: String = "") {
    private var requestInterceptor: (suspend (RequestConfig) -> RequestConfig)? = null

    open fun useRequestInterceptor(interceptor: suspend (RequestConfig) -> RequestConfig) {
        requestInterceptor = interceptor
    }

    open fun get(url: String): UTSPromise<UTSJSONObject> = request(RequestConfig(url = url))

    open fun post(url: String, data: Any? = null): UTSPromise<UTSJSONObject> = request(RequestConfig(url = url, method = "POST", data = data))

    /** Gives the parsed JSON body, whatever the HTTP status. */
    open fun request(config: RequestConfig): UTSPromise<UTSJSONObject> = wrapUTSPromise(suspend {
        config.url = baseURL + config.url
        val options = requestInterceptor?.invoke(config) ?: config
        var url = options.url
        val (from, to) = (setting("KUX_REQUEST_MAP") ?: "=").split("=", limit = 2)
        if (from != "" && url.startsWith(from)) url = to + url.substring(from.length)
        val body = if (options.data == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(JSON.stringify(options.data))
        val builder = HttpRequest.newBuilder(URI(url)).method(options.method, body).header("Content-Type", "application/json")
        options.header?.forEach { (key, value) -> builder.header(key, value.toString()) }
        val text = withContext(Dispatchers.IO) {
            client.send(builder.build(), HttpResponse.BodyHandlers.ofString()).body()
        }
        JSON.parse(text) as UTSJSONObject
    })

    companion object {
        private val client = HttpClient.newHttpClient()
    }
}
