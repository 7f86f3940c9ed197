/*
 * Tests the forgot password screen against the stub server. Valid emails reach the server and show
 * its message in a toast. Invalid ones are rejected before any request is sent. The terms and
 * privacy links open a page each.
 */
package com.fenvarix.bodymetrx

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordActivityTest {

    @get:Rule
    val host = AppHost()

    /**
     * Leaves the screen open after the click so callers can wait on its toast or its finishing.
     */
    private fun request(email: String): ForgotPasswordActivity {
        val screen = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.etUsername)!!.setText(email)
        screen.findViewById<View>(R.id.btnLogin)!!.performClick()
        return screen
    }

    @Test
    fun aKnownEmailGetsTheServersMessageAndTheScreenCloses() {
        val screen = request("client@studio.example")
        // The screen closes only after the server's success answer.
        host.idleUntil { screen.isFinishing }

        assertEquals("A link to reset your password has been sent to client@studio.example.", ShadowToast.getTextOfLatestToast())
        // One reset recorded for the account, so the click sent a single request.
        assertEquals(1, synchronized(host.server.store()) { host.server.store().userByEmail("client@studio.example").password_resets })
    }

    @Test
    fun anUnknownEmailGetsTheServersMessageAndTheScreenStays() {
        val screen = request("nobody@studio.example")
        host.idleUntil { ShadowToast.getLatestToast() != null }

        assertEquals("No account was found with this email address.", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun anEmptyOrMalformedEmailShowsItsMessageAndSendsNothing() {
        // An empty email gets email_err_mgs. A text without @ gets email_valid_err_mgs.
        for ((email, message) in listOf("" to R.string.email_err_mgs, "client.studio.example" to R.string.email_valid_err_mgs)) {
            val screen = request(email)
            // No wait is needed here: validation shows its toast during the click itself.
            assertEquals(screen.getString(message), ShadowToast.getTextOfLatestToast())
        }
        // Gives any request that was sent by mistake time to reach the stub before its log is
        // checked as empty.
        Thread.sleep(200)
        assertEquals(emptyList<String>(), host.server.requests())
    }

    @Test
    fun termsAndPrivacyOpenTheirPagesUnderTheirOwnTitles() {
        val screen = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        for ((link, title) in listOf(R.id.tvTermsConditions to "Terms & Conditions", R.id.tvPrivacyPolicy to "Privacy & Policy")) {
            screen.findViewById<View>(link)!!.performClick()
            // Each click starts a new page, and host.next takes it off the queue before the next
            // link is clicked.
            val page = host.next(screen)
            assertEquals(title, page.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        }
    }
}
