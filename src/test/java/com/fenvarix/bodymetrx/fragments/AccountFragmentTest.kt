/*
 * Tests the main screen's Account tab against the stub server. loggedIn() seeds a session in
 * default preferences and starts MainActivity. openAccount() taps the tab and waits for a new,
 * laid-out AccountFragment on top. The tests check that membership data is fetched once and then
 * reused, that each link replaces the top fragment, and that a non-JSON membership answer raises
 * an alert.
 */
package com.fenvarix.bodymetrx.fragments

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.fenvarix.bodymetrx.AppHost
import com.fenvarix.bodymetrx.MainActivity
import com.fenvarix.bodymetrx.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {

    @get:Rule
    val host = AppHost()

    private fun loggedIn(): MainActivity {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002").commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun MainActivity.top(): Fragment = supportFragmentManager.findFragmentById(R.id.fl_fragment)!!

    private fun MainActivity.openAccount(): View {
        val shown = supportFragmentManager.fragments.size
        findViewById<View>(R.id.tvAccount)!!.performClick()
        // Requiring more fragments than before keeps a second open from returning the
        // AccountFragment that is already on top.
        host.idleUntil { supportFragmentManager.fragments.size > shown && top() is AccountFragment && top().view != null }
        return top().requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun membershipRequests() = host.server.requests().count { it.endsWith("/get_membership_data") }

    @Test
    fun theAccountTabShowsTheMembershipFromTheServerAndThenFromItsCache() {
        val main = loggedIn()
        val account = main.openAccount()
        assertEquals("Account", account.text(R.id.tvTitle))
        // The membership status and an expiry shown as MM/dd/yyyy come from the server's data for
        // client 5002.
        host.idleUntil { account.text(R.id.membershipTv) == "Membership Status: Active" }
        assertEquals("expires: 06/30/2030", account.text(R.id.expiryTv))
        assertEquals(1, membershipRequests())

        // A past expiry in the store would change the display if the screen asked again. Unchanged
        // text and a request count still at 1 show that the second open reuses the first result.
        synchronized(host.server.store()) { host.server.store().userByClientId("5002").membership_expiry = "2020-01-31" }
        val again = main.openAccount()
        assertEquals("Membership Status: Active", again.text(R.id.membershipTv))
        assertEquals("expires: 06/30/2030", again.text(R.id.expiryTv))
        assertEquals(1, membershipRequests())
    }

    @Test
    fun eachLinkOpensItsScreen() {
        val main = loggedIn()
        val links = mapOf(
            R.id.llViewmeal to ViewMealPlansFragment::class.java,
            R.id.llViewWorkouts to ViewWorkoutsFragment::class.java,
            R.id.llViewResult to ViewTestResultFragment::class.java,
        )
        for ((link, screen) in links) {
            main.openAccount().findViewById<View>(link)!!.performClick()
            // Each link must replace the top fragment with its own screen class.
            host.idleUntil { main.top().javaClass == screen }
        }
    }

    @Test
    fun aMembershipAnswerThatIsNotJsonShowsAnAlert() {
        val main = loggedIn()
        // The home screen's points are loaded first, so the HTML answer set below reaches the
        // membership request rather than the home screen's own request.
        host.idleUntil { main.top().view?.findViewById<TextView>(R.id.userPoints)?.text?.toString() == "120" }
        host.serverAnswers("<html>Service unavailable</html>")
        main.openAccount()
        host.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
    }
}
