/*
 * Helpers over uni-app storage, device info, tab navigation and AES: the token, user info and
 * exchange config are read from storage under the keys below, and aesDecrypt turns a server's
 * Base64 encrypted field into a JSON object.
 */
package uni.UNI09242FE

import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.getSystemInfoSync as uni_getSystemInfoSync
import io.dcloud.uniapp.extapi.switchTab as uni_switchTab
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

const val TOKEN_KEY = "token"
const val USER_INFO_KEY = "user_info"
const val CONFIG_KEY = "app_config"
// 与服务端约定的密钥：AES/CBC/PKCS5Padding，base64 密文的前 16 字节为 IV
const val AES_KEY = "Ux5jP2vY1xP0lC1a"

fun getToken(): String? {
    // A plain cast: a stored value that is not a String throws ClassCastException rather than
    // giving null.
    return uni_getStorageSync(TOKEN_KEY) as String?
}

// 本地保存的用户信息，没有时为 null
fun getUserInfo(): UTSJSONObject? {
    return uni_getStorageSync(USER_INFO_KEY) as? UTSJSONObject
}

// getConfig 缓存的配置中的 exchange 部分
fun getExchangeConfig(): UTSJSONObject? {
    val config = uni_getStorageSync(CONFIG_KEY) as? UTSJSONObject ?: return null
    return config.getAny("exchange") as? UTSJSONObject
}

fun getDeviceId(): String {
    return uni_getSystemInfoSync().deviceId
}

fun generateUUID(): String {
    return UUID.randomUUID().toString()
}

// 解密服务端返回的 encrypted 字段，失败时返回 null
fun aesDecrypt(encrypted: String): UTSJSONObject? {
    try {
        val bytes = Base64.getDecoder().decode(encrypted)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The first 16 decoded bytes are the IV and only the rest is deciphered, so shorter input
        // throws.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(AES_KEY.toByteArray(), "AES"), IvParameterSpec(bytes, 0, 16))
        // Bad padding, non-JSON text or JSON that is not an object all throw, so the catch gives
        // null.
        return JSON.parse(String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)) as UTSJSONObject?
    } catch (e: Throwable) {
        console.error("解密失败:", e)
        return null
    }
}

fun switchTab(url: String) {
    uni_switchTab(SwitchTabOptions(url = url))
}
