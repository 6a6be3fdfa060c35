/*
 * Wraps the backend API: a single Request client on BASE_URL, with setRequestHeaders as its
 * request interceptor, and one function per endpoint returning the response as a JSON promise.
 * getConfig is the only call that also caches data; the rest pass the client's promise straight
 * back.
 */
package uni.UNI09242FE

import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.kuxRequest.Request

const val BASE_URL = "https://api.app.example"

// 请求客户端：每个请求先经过 setRequestHeaders
val http = Request(BASE_URL).apply { useRequestInterceptor(::setRequestHeaders) }

// 系统配置，成功时缓存到本地（getExchangeConfig 读取）
fun getConfig(): UTSPromise<UTSJSONObject> {
    return wrapUTSPromise(suspend w@{
        val res = await(http.get("/api/config"))
        val data = res.getAny("data")
        // Caches only when code is 0 and data is present; for example, a response with code 1 is
        // returned without touching storage. The full response is returned either way.
        if (numberEquals(res.getNumber("code"), 0) && data != null) {
            uni_setStorageSync(CONFIG_KEY, data)
        }
        return@w res
    })
}

fun getExchangeList(): UTSPromise<UTSJSONObject> = http.get("/api/exchange/list")
fun getPendingTransfers(): UTSPromise<UTSJSONObject> = http.get("/api/transfer/pending")
fun fetchUserInfo(): UTSPromise<UTSJSONObject> = http.get("/api/user/info")
fun bindWechat(data: UTSJSONObject): UTSPromise<UTSJSONObject> = http.post("/api/user/bind/wechat", data)
fun bindAlipay(data: UTSJSONObject): UTSPromise<UTSJSONObject> = http.post("/api/user/bind/alipay", data)
/**
 * The unbind requests post without a body.
 */
fun unbindWechat(): UTSPromise<UTSJSONObject> = http.post("/api/user/unbind/wechat")
fun unbindAlipay(): UTSPromise<UTSJSONObject> = http.post("/api/user/unbind/alipay")
fun updateBindName(data: UTSJSONObject): UTSPromise<UTSJSONObject> = http.post("/api/user/update_name", data)
