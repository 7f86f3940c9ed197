package com.fenvarix.bodymetrx

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import com.fenvarix.bodymetrx.networking.ServerSettingInterceptor
import com.fenvarix.bodymetrx.stubserver.StubServer
import com.sun.net.httpserver.HttpServer
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration

/**
 * The host's part of a run under Robolectric, shared by the start and the tests: starts the stub
 * server on a free loopback port and points the app at it with the server setting, starts the
 * manifest's content providers (Android starts them, Robolectric does not), launches the screens
 * the app starts, and runs the main looper while the app waits for the stub's answers.
 */
class AppHost : ExternalResource() {

    lateinit var server: StubServer

    private var other: HttpServer? = null

    override fun before() {
        server = StubServer.start()
        System.setProperty(ServerSettingInterceptor.PROPERTY, server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        val providers = app.packageManager
            .getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (info in providers.sortedByDescending { it.initOrder }) {
            Robolectric.setupContentProvider(
                Class.forName(info.name).asSubclass(ContentProvider::class.java), info.authority
            )
        }
    }

    override fun after() {
        other?.stop(0)
        server.stop()
        System.clearProperty(ServerSettingInterceptor.PROPERTY)
    }

    /** From now on every request the app makes is answered with [body] instead of by the stub. */
    fun serverAnswers(body: String) {
        other = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                val bytes = body.toByteArray()
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        System.setProperty(ServerSettingInterceptor.PROPERTY, "http://127.0.0.1:${other!!.address.port}")
    }

    /** Runs [block] and returns what crashed on other threads meanwhile, as the app's crash reports. */
    fun crashesDuring(block: () -> Unit): List<Throwable> {
        val crashes = ArrayList<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
        try {
            block()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        return synchronized(crashes) { crashes.toList() }
    }

    /** Brings up the activity that [from] started last, as Android would. */
    fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
            ?: throw AssertionError("${from.javaClass.simpleName} started no activity")
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper, clock included, until [done] holds; network answers arrive meanwhile. */
    fun idleUntil(timeout: Duration = Duration.ofSeconds(30), done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.nanoTime() + timeout.toNanos()
        while (true) {
            looper.idleFor(Duration.ofMillis(100))
            if (done()) return
            if (System.nanoTime() > end) throw AssertionError("timed out waiting for the app")
            Thread.sleep(20)
        }
    }
}
