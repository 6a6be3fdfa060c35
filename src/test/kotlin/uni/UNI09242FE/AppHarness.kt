package uni.UNI09242FE

import com.fasterxml.jackson.databind.node.ObjectNode
import host.TextHost
import io.dcloud.uniapp.extapi.UniDevice
import io.dcloud.uniapp.framework.Router
import io.dcloud.uts.UIThread
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach

/** Runs the program as its start does: the text host with the API server stand-in, on a fresh device. */
abstract class AppHarness {
    val host = TextHost()

    fun user(id: Int) = host.server.state["users"].first { it["user_id"].asInt() == id } as ObjectNode
    fun systemConfig() = host.server.state["config"]["system"] as ObjectNode

    @BeforeEach
    fun freshDevice() {
        System.setProperty("WECHAT_INSTALLED", "true")
        System.setProperty("ALIPAY_INSTALLED", "true")
        UniDevice.reset()
        UniDevice.storage["privacy_agreed"] = true
    }

    @AfterEach
    fun stopServer() = host.server.stop()

    /** Runs the commands as typed in the host; gives the screen after them. */
    fun run(vararg commands: String): String {
        commands.forEach { host.run(it) }
        return host.run("show")
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> page(): T = UIThread.run { Router.current() as T }

    fun lastNavigation() = UniDevice.navigations.last()
}
