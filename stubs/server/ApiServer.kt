// Stand-in of the app's API server (not to be had here): a JDK HttpServer on 127.0.0.1 whose state,
// loaded from seed.json, lives in memory. It finds the user by the Bearer token, binds, unbinds and
// stores names for real, and prints each request's path, user and X- headers.
package server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import host.setting
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class ApiServer {
    private val mapper = ObjectMapper()
    val state = mapper.readTree(javaClass.getResourceAsStream("/server/seed.json")) as ObjectNode
    /** Each request's path with its Authorization and X- headers, as received. */
    val received = mutableListOf<Pair<String, Map<String, String>>>()
    private val usedCodes = mutableSetOf<String>()
    private lateinit var http: HttpServer

    /** Starts on the API_SERVER_PORT setting (any free port without it) and gives the base URL. */
    fun start(): String {
        http = HttpServer.create(InetSocketAddress("127.0.0.1", (setting("API_SERVER_PORT") ?: "0").toInt()), 0)
        http.createContext("/") { handle(it) }
        http.start()
        return "http://127.0.0.1:${http.address.port}"
    }

    fun stop() = http.stop(0)

    @Synchronized
    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val headers = ex.requestHeaders.filterKeys { it.startsWith("X-", true) || it.equals("Authorization", true) }
            .mapValues { it.value.first() }
        val token = (ex.requestHeaders.getFirst("Authorization") ?: "").removePrefix("Bearer ")
        val user = state["users"].find { token != "" && it["token"].asText() == token } as ObjectNode?
        println("[server] ${ex.requestMethod} $path user=${user?.get("user_id") ?: "-"} $headers")
        received.add(path to headers)
        val body = if (ex.requestMethod == "POST") mapper.readTree(ex.requestBody) else mapper.createObjectNode()
        val (status, answer) = answer(path, user, body)
        val bytes = mapper.writeValueAsBytes(answer)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun ok(data: Any? = null) = 200 to mapOf("code" to 0, "message" to "ok", "data" to data)
    private fun refuse(message: String, status: Int = 200, code: Int = 400) = status to mapOf("code" to code, "message" to message)

    private fun answer(path: String, user: ObjectNode?, body: JsonNode): Pair<Int, Map<String, Any?>> {
        when (path) {
            "/api/config" -> return ok(state["config"])
            "/api/exchange/list" -> return ok(state["exchange_list"])
        }
        if (user == null) return refuse("请先登录", 401, 401)
        val type = path.substringAfterLast("/")
        return when (path) {
            "/api/user/info" -> ok(info(user))
            "/api/transfer/pending" -> 200 to mapOf("code" to 0, "message" to "ok", "encrypted" to encrypt(mapOf("data" to user["pending_transfers"])))
            "/api/user/bind/wechat", "/api/user/bind/alipay" -> {
                val code = body["code"]?.asText() ?: ""
                when {
                    code == "" -> refuse("授权码不能为空")
                    !usedCodes.add(code) -> refuse("授权码已使用，请重新授权")
                    type == "alipay" && (body["uuid"]?.asText() != user["uuid"].asText() || body["user_id"]?.asLong() != user["user_id"].asLong()) ->
                        refuse("用户信息不匹配")
                    else -> ok(info(user.put(type + "_bound", true)))
                }
            }
            "/api/user/unbind/wechat", "/api/user/unbind/alipay" -> ok(info(user.put(type + "_bound", false).put(type + "_name", "")))
            "/api/user/update_name" -> {
                val name = body["name"]?.asText()?.trim() ?: ""
                val bindType = body["type"]?.asText()
                when {
                    bindType != "wechat" && bindType != "alipay" -> refuse("绑定类型错误")
                    name == "" -> refuse("名称不能为空")
                    else -> ok(info(user.put(bindType + "_name", name)))
                }
            }
            else -> refuse("接口不存在", 404, 404)
        }
    }

    private fun info(user: ObjectNode) = user.deepCopy().apply { remove(listOf("token", "pending_transfers")) }

    /** AES/CBC/PKCS5Padding with the app's key; base64 of the IV followed by the cipher text. */
    private fun encrypt(data: Any): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(state["aes_key"].asText().toByteArray(), "AES"), IvParameterSpec(iv))
        return Base64.getEncoder().encodeToString(iv + cipher.doFinal(mapper.writeValueAsBytes(data)))
    }
}
