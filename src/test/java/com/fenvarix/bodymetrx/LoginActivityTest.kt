/*
 * Tests the login screen against the stub server. A good login stores the user in the default
 * preferences and opens MainActivity. A wrong password shows the server's message and stays on the
 * screen. Missing or malformed fields are caught before any request. A non-JSON answer brings up
 * an alert. The terms and privacy links open a web page each.
 */
package com.fenvarix.bodymetrx

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @get:Rule
    val host = AppHost()

    private fun logIn(email: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etUsername)!!.setText(email)
        login.findViewById<EditText>(R.id.etPassword)!!.setText(password)
        login.findViewById<View>(R.id.btnLogin)!!.performClick()
        return login
    }

    @Test
    fun goodCredentialsOpenTheMainScreenAndStoreTheUser() {
        // The stub's staff account. The asserts below expect the ids from its answer.
        val login = logIn("staff@studio.example", "Coach#2024")
        host.idleUntil { login.isFinishing }

        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        val prefs = PreferenceManager.getDefaultSharedPreferences(login)
        // The key "false" is set on login and cleared on log out, as MainActivityTest checks.
        assertTrue(prefs.getBoolean("false", false))
        assertEquals("5001", prefs.getString("client_id", null))
        assertTrue(prefs.getBoolean("isStaff", false))
        assertEquals("301", prefs.getString("staff_id", null))
        assertEquals("9001", prefs.getString("slc_id", null))
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndStays() {
        val login = logIn("client@studio.example", "Wrong#2024")
        host.idleUntil { ShadowToast.getLatestToast() != null }

        assertEquals("Invalid email or password.", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        // Besides not finishing, the screen started no other screen.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun eachMissingOrMalformedFieldShowsItsMessageAndSendsNothing() {
        // Each case breaks only one field: empty email, an email without a dot after @, then an
        // empty password.
        for ((email, password, message) in listOf(
            Triple("", "Client#2024", R.string.email_err_mgs),
            Triple("client@studio", "Client#2024", R.string.email_valid_err_mgs),
            Triple("client@studio.example", "", R.string.password_err_mgs),
        )) {
            val login = logIn(email, password)
            host.idleUntil { ShadowToast.getLatestToast() != null }
            assertEquals(login.getString(message), ShadowToast.getTextOfLatestToast())
            // Clears the last toast so the next round waits for its own toast and not this one.
            ShadowToast.reset()
        }
        // Gives any request that slipped out time to reach the stub before its log must be empty.
        Thread.sleep(200)
        assertEquals(emptyList<String>(), host.server.requests())
    }

    @Test
    fun anAnswerThatIsNotJsonShowsAnAlert() {
        // Set before the click, so the login request itself gets the HTML page.
        host.serverAnswers("<html>Service unavailable</html>")
        val login = logIn("client@studio.example", "Client#2024")
        host.idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }

        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertFalse(login.isFinishing)
    }

    @Test
    fun termsAndPrivacyOpenTheirPagesUnderTheirOwnTitles() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        for ((link, title) in listOf(R.id.tvTermsConditions to "Terms & Conditions", R.id.tvPrivacyPolicy to "Privacy & Policy")) {
            login.findViewById<View>(link)!!.performClick()
            val page = host.next(login)
            assertEquals(WebViewLoadActivity::class.java, page.javaClass)
            assertEquals(title, page.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
            // Both links load the same page. Only the title tells them apart.
            assertEquals("https://web.example/", shadowOf(page.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
        }
    }
}
