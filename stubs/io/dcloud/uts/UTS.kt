// Stand-in of the uni-app x runtime (io.dcloud.uts, served by no registry): the UTS types and
// JS helpers that the app calls, on the JVM. One UI thread runs page code, timers and promises.
package io.dcloud.uts

import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.floor
import kotlin.text.indexOf as ktIndexOf
import kotlin.text.split as ktSplit

open class Map<K, V> : LinkedHashMap<K, V>()

fun <K, V> _uM(vararg pairs: Pair<K, V>): Map<K, V> = Map<K, V>().apply { putAll(pairs) }

/** Declared covariant, as JS arrays behave, so that an empty `_uA()` fits an array of any type. */
open class UTSArray<out E> : ArrayList<@UnsafeVariance E>() {
    val length: Number get() = size
    operator fun get(index: Number): E = get(index.toInt())
    fun push(vararg items: @UnsafeVariance E): Number { addAll(items); return size }
    fun shift(): E? = if (isEmpty()) null else removeAt(0)
    companion object {
        fun isArray(value: Any?): Boolean = value is UTSArray<*>
    }
}

fun <T> _uA(vararg items: T): UTSArray<T> = UTSArray<T>().apply { addAll(items) }
fun _uA(): UTSArray<Nothing> = UTSArray()

open class UTSJSONObject : LinkedHashMap<String, Any?>() {
    fun getString(key: String): String? = get(key) as? String
    fun getNumber(key: String): Number? = get(key) as? Number
    fun getAny(key: String): Any? = get(key)
}

fun _uO(vararg pairs: Pair<String, Any?>): UTSJSONObject = UTSJSONObject().apply { putAll(pairs) }

object JSON {
    private val mapper = ObjectMapper()
    fun stringify(value: Any?): String = mapper.writeValueAsString(value)
    fun parse(text: String): Any? = try { toUTS(mapper.readValue(text, Any::class.java)) } catch (e: Exception) { null }
    private fun toUTS(v: Any?): Any? = when (v) {
        is kotlin.collections.Map<*, *> -> UTSJSONObject().apply { v.forEach { (k, x) -> put(k.toString(), toUTS(x)) } }
        is List<*> -> UTSArray<Any?>().apply { v.forEach { add(toUTS(it)) } }
        else -> v
    }
}

object console {
    fun log(vararg args: Any?) = println("[console] " + args.joinToString(" "))
    fun error(vararg args: Any?) = println("[console.error] " + args.joinToString(" "))
}

object Date {
    fun now(): Number = System.currentTimeMillis()
}

object Math {
    fun random(): Number = kotlin.random.Random.nextDouble()
}

private fun num(d: Double): Number = if (d == floor(d) && abs(d) < Int.MAX_VALUE) d.toInt() else d

fun numberEquals(a: Any?, b: Any?): Boolean = a is Number && b is Number && a.toDouble() == b.toDouble()
operator fun Number.compareTo(other: Number): Int = toDouble().compareTo(other.toDouble())
operator fun Number.inc(): Number = num(toDouble() + 1)
operator fun Number.minus(other: Number): Number = num(toDouble() - other.toDouble())
fun isNaN(value: Number?): Boolean = value == null || value.toDouble().isNaN()

/** JS Number.prototype.toString(radix), fractions included; other values give their plain text. */
fun Any?.toString(radix: Number): String {
    if (this !is Number) return this.toString()
    val d = toDouble()
    val r = radix.toInt()
    if (d.isNaN() || d.isInfinite()) return num(d).toString()
    val whole = floor(abs(d))
    val sb = StringBuilder(if (d < 0) "-" else "").append(java.lang.Long.toString(whole.toLong(), r))
    var frac = abs(d) - whole
    if (frac > 0) sb.append('.')
    var n = 0
    while (frac > 0 && n++ < 20) {
        frac *= r
        val digit = frac.toInt()
        sb.append(Character.forDigit(digit, r))
        frac -= digit
    }
    return sb.toString()
}

/**
 * The radix argument is ignored and only leading decimal digits are read, so parseInt("ff", 16)
 * gives NaN and parseInt("0x1A") gives 0, unlike JavaScript's parseInt, which parses in the given
 * radix and reads a 0x prefix as hexadecimal.
 */
fun parseInt(text: String?, radix: Number? = null): Number {
    val m = Regex("^\\s*[-+]?\\d+").find(text ?: "") ?: return Double.NaN
    return num(m.value.trim().toDouble())
}

fun String.indexOf(searchString: String, position: Number?): Number = ktIndexOf(searchString, position?.toInt() ?: 0)
/**
 * Kotlin's split does the work, so an empty separator adds an empty string at each end ("ab" gives
 * "", "a", "b", ""), unlike JavaScript, where "ab".split("") gives just "a" and "b".
 */
fun String.split(separator: String): UTSArray<String> = _uA(*ktSplit(separator).toTypedArray())
fun String.substring(start: Number, end: Number? = null): String {
    val a = start.toInt().coerceIn(0, length)
    val b = (end?.toInt() ?: length).coerceIn(0, length)
    return subSequence(minOf(a, b), maxOf(a, b)).toString()
}

fun encodeURIComponent(text: String): String = URLEncoder.encode(text, Charsets.UTF_8).replace("+", "%20")
    .replace("%21", "!").replace("%27", "'").replace("%28", "(").replace("%29", ")").replace("%7E", "~")
fun decodeURIComponent(text: String): String? =
    try { URLDecoder.decode(text.replace("+", "%2B"), Charsets.UTF_8) } catch (e: IllegalArgumentException) { null }

/** The one UI thread; pending counts running promises and unfired timers, so callers can wait for quiet. */
object UIThread {
    val executor = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "ui").apply { isDaemon = true } }
    val scope = CoroutineScope(executor.asCoroutineDispatcher() + SupervisorJob())
    val pending = AtomicInteger()
    fun <T> run(block: () -> T): T = if (Thread.currentThread().name == "ui") block() else
        try { executor.submit(block).get() } catch (e: java.util.concurrent.ExecutionException) { throw e.cause!! }
    fun waitIdle() {
        while (pending.get() > 0 || run { pending.get() } > 0) Thread.sleep(5)
    }
}

class UTSPromise<T>(internal val deferred: Deferred<T>)

fun <T> wrapUTSPromise(block: suspend () -> T): UTSPromise<T> {
    UIThread.pending.incrementAndGet()
    return UTSPromise(UIThread.scope.async {
        try { block() } finally { UIThread.pending.decrementAndGet() }
    })
}

suspend fun <T> await(promise: UTSPromise<T>): T = promise.deferred.await()
@JvmName("awaitThis")
suspend fun <T> UTSPromise<T>.await(): T = deferred.await()

private val timerIds = AtomicInteger()

fun setTimeout(callback: () -> Unit, ms: Number): Number {
    UIThread.pending.incrementAndGet()
    UIThread.executor.schedule({
        try { callback() } catch (e: Throwable) { e.printStackTrace() } finally { UIThread.pending.decrementAndGet() }
    }, ms.toLong(), TimeUnit.MILLISECONDS)
    return timerIds.incrementAndGet()
}

/** The app context of the device stand-in; the start hands over the running app's package. */
class Context(private val packageName: String) {
    /**
     * Only the package name is kept; an Android Context also reaches resources, services and
     * files, and this stub offers none of them.
     */
    fun getPackageName(): String = packageName
}

object UTSAndroid {
    internal var context: Context? = null
    /**
     * Gives null until context is assigned, unlike a running app, where the runtime supplies the
     * application context.
     */
    fun getAppContext(): Context? = context
}
