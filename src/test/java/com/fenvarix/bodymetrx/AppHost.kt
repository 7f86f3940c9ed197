package com.fenvarix.bodymetrx

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import com.fenvarix.bodymetrx.networking.ServerSettingInterceptor
import com.fenvarix.bodymetrx.stubserver.StubServer
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The host's part of a run under Robolectric, shared by the start and the tests: starts the stub
 * server on a free loopback port and points the app at it with the server setting, starts the
 * manifest's content providers (Android starts them, Robolectric does not), launches the screens
 * the app starts, and runs the main looper while the app waits for the stub's answers.
 */
class AppHost : ExternalResource() {

    lateinit var server: StubServer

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
        server.stop()
        System.clearProperty(ServerSettingInterceptor.PROPERTY)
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
