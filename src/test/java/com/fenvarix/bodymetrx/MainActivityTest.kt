/*
 * Tests the main screen of a signed-in client. The bottom bar swaps the fragment in fl_fragment
 * and moves a dot under the current tab. Integrations' back arrow moves the dot home. Log out from
 * the home menu goes back to login. shown and dots read the screen's state so each step can wait
 * until it has changed.
 */
package com.fenvarix.bodymetrx

import android.app.Dialog
import android.view.View
import androidx.preference.PreferenceManager
import com.fenvarix.bodymetrx.fragments.AccountFragment
import com.fenvarix.bodymetrx.fragments.HomeFragment
import com.fenvarix.bodymetrx.fragments.IntegrationsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val host = AppHost()

    /**
     * Seeds the same user that LoginActivityTest's good login stores, so MainActivity opens signed
     * in without a login step.
     */
    private fun loggedIn(): MainActivity {
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002").commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Throws if fl_fragment holds no fragment yet, which is why every check wraps it in idleUntil.
     */
    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.fl_fragment)!!.javaClass

    /**
     * One flag per tab, in the order home, account, integration. Exactly one is expected to be
     * true.
     */
    private fun MainActivity.dots() = listOf(R.id.dot_home, R.id.dot_account, R.id.dot_integration)
        .map { findViewById<View>(it)!!.visibility == View.VISIBLE }

    @Test
    fun eachTabOfTheBottomBarShowsItsScreenAndMovesTheDot() {
        val main = loggedIn()
        // The home fragment may attach only after the looper runs, so the test waits before
        // checking the dots.
        host.idleUntil { main.shown() == HomeFragment::class.java }
        assertEquals(listOf(true, false, false), main.dots())

        main.findViewById<View>(R.id.tvAccount)!!.performClick()
        host.idleUntil { main.shown() == AccountFragment::class.java }
        assertEquals(listOf(false, true, false), main.dots())

        main.findViewById<View>(R.id.tvIntegration)!!.performClick()
        host.idleUntil { main.shown() == IntegrationsFragment::class.java }
        assertEquals(listOf(false, false, true), main.dots())

        main.findViewById<View>(R.id.tvHome)!!.performClick()
        host.idleUntil { main.shown() == HomeFragment::class.java }
        assertEquals(listOf(true, false, false), main.dots())
    }

    @Test
    fun leavingIntegrationsByItsBackArrowMovesTheDotHome() {
        val main = loggedIn()
        main.findViewById<View>(R.id.tvIntegration)!!.performClick()
        host.idleUntil { main.shown() == IntegrationsFragment::class.java }

        val integrations = main.supportFragmentManager.findFragmentById(R.id.fl_fragment)!!
        integrations.requireView().findViewById<View>(R.id.back)!!.performClick()
        // Waits on the dots and not on the fragment, because what is checked here is the dot.
        host.idleUntil { main.dots() == listOf(true, false, false) }
    }

    @Test
    fun logOutFromTheHomeMenuReturnsToLogin() {
        val main = loggedIn()
        host.idleUntil { main.shown() == HomeFragment::class.java }
        main.supportFragmentManager.findFragmentById(R.id.fl_fragment)!!.requireView()
            .findViewById<View>(R.id.menu)!!.performClick()
        // The menu is a plain dialog, so ShadowDialog finds it as the latest one shown.
        val menu: Dialog = ShadowDialog.getLatestDialog()
        menu.findViewById<View>(R.id.tv7)!!.performClick()

        // host.next raises AssertionError if log out started no activity.
        assertEquals(LoginActivity::class.java, host.next(main).javaClass)
        // Logging out clears the flag that loggedIn set.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("false", false))
    }
}
