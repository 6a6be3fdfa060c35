/*
 * Tests of app start, the webview page, the request headers and aesDecrypt. Most start the app
 * through the text host, drive it with typed commands and check the screen, the UniDevice record
 * and the requests the API server received.
 */
package uni.UNI09242FE

import io.dcloud.uniapp.extapi.UniDevice
import io.dcloud.uniapp.framework.Router
import io.dcloud.uts.UIThread
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

class AppTest : AppHarness() {
    @Test
    fun `launch registers the pages, mounts GenApp and opens home with the network type stored`() {
        host.start()
        assertTrue(UIThread.run { GenUniApp().vm } is GenApp)
        assertEquals("pages/home/home", page<GenPagesHomeHome>().route)
        assertEquals("wifi", UniDevice.storage["network_type"])
        // One navigation only: the launch of the entry page.
        assertEquals(listOf("launch /pages/home/home"), UniDevice.navigations)
    }

    @Test
    fun `webview shows the decoded title and url, defaults the title, toasts a load error and goes back`() {
        host.start()
        // Both query values are percent-encoded, and the page must show them decoded.
        var screen = run("open pages/webview/webview?url=https%3A%2F%2Fexample.com%2Fa%3Fb%3D1&title=%E5%B8%AE%E5%8A%A9")
        assertTrue(screen.contains("\"帮助\"") && screen.contains("web-view src=https://example.com/a?b=1"), screen)
        assertNull(UniDevice.toast)
        // With no query the page falls back to its default title, and its web-view src is not
        // http(s), so the router's load check fires onError and the page toasts.
        screen = run("back", "open pages/webview/webview")
        assertTrue(screen.contains("\"详情\""), screen)
        assertEquals("页面加载失败", UniDevice.toast)
        assertEquals("pages/webview/webview", page<GenPagesWebviewWebview>().route)
        run("tap fanhui.webp")
        // The back image pops the webview, leaving home alone on the stack.
        assertEquals(1, UIThread.run { Router.stack.size })
        assertEquals("navigateBack /pages/home/home", lastNavigation())
    }

    @Test
    fun `every request carries the headers, with the Bearer token only when one is stored`() {
        host.start()
        // The config request is sent during launch, before any token is stored, so it must lack
        // Authorization.
        val anonymous = host.server.received.last { it.first == "/api/config" }.second
        assertFalse(anonymous.containsKey("Authorization"))
        assertEquals("uni.UNI09242FE", anonymous["X-app-package"])
        assertEquals("1.0.0", anonymous["X-app-version"])
        assertEquals("100", anonymous["X-app-build"])
        assertEquals("android", anonymous["X-app-platform"])
        assertEquals("stub-device-0001", anonymous["X-device-id"])
        assertEquals("google", anonymous["X-device-brand"])
        assertEquals("Pixel 7", anonymous["X-device-model"])
        assertEquals("android 13", anonymous["X-os-version"])
        assertEquals("wifi", anonymous["X-network-type"])
        // The timestamp is 13 digits of milliseconds; the request id has the 36-character UUID
        // form.
        assertTrue(anonymous["X-timestamp"]!!.matches(Regex("\\d{13}")))
        assertTrue(anonymous["X-request-id"]!!.matches(Regex("[0-9a-f-]{36}")))
        run("open pages/account_binding/binding")
        assertEquals("请先登录", UniDevice.toast)
        run("set token tk_1001_demo", "back", "open pages/account_binding/binding")
        assertEquals("Bearer tk_1001_demo", host.server.received.last { it.first == "/api/user/info" }.second["Authorization"])
    }

    @Test
    fun `aesDecrypt reads the server's pending transfers and gives null for garbage`() {
        // Only the server runs here; the encrypted pending list is fetched over plain HTTP.
        val base = host.server.start()
        val request = HttpRequest.newBuilder(URI("$base/api/transfer/pending")).header("Authorization", "Bearer tk_1001_demo").build()
        val body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()
        val encrypted = Regex("\"encrypted\":\"([^\"]+)\"").find(body)!!.groupValues[1]
        assertEquals(3, (aesDecrypt(encrypted)!!.getAny("data") as List<*>).size)
        // The first input fails Base64 decoding; the second is valid Base64 that does not decrypt
        // to a JSON object; both must give null.
        assertNull(aesDecrypt("not base64 at all"))
        assertNull(aesDecrypt("QUJDREVGR0hJSktMTU5PUFFSU1RVVldYWVo0NTY3ODkwMTIzNA=="))
    }
}
