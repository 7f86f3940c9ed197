/*
 * Checks the splash screen's routing. With no saved session it opens the login screen; after a
 * successful login through the stub server, a second splash launch opens the main screen directly.
 * start() builds the splash, waits until it has started another activity and returns that activity
 * through host.next.
 */
package com.fenvarix.bodymetrx

import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {

    @get:Rule
    val host = AppHost()

    private fun start(): android.app.Activity {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        host.idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        return host.next(splash)
    }

    @Test
    fun freshStartShowsLoginAndAfterLoginARestartGoesStraightToTheMainScreen() {
        val login = start()
        assertEquals(LoginActivity::class.java, login.javaClass)

        login.findViewById<EditText>(R.id.etUsername)!!.setText("client@studio.example")
        login.findViewById<EditText>(R.id.etPassword)!!.setText("Client#2024")
        login.findViewById<View>(R.id.btnLogin)!!.performClick()
        host.idleUntil { login.isFinishing }

        // The second run reads the state saved by the login above, so it skips the login screen.
        assertEquals(MainActivity::class.java, start().javaClass)
    }
}
