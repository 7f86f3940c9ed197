/*
 * Drives the Messages screen end to end under Robolectric, signed in as a client whose messages
 * the test fixture holds. The messages helper writes the login preferences, starts MainActivity,
 * waits for HomeFragment, opens the side menu dialog and taps its tv1 entry, then waits for
 * MessagesFragment. One test checks a filled inbox row and the hidden empty label. The other
 * checks that an inbox with nothing in it shows the empty label and hides the list.
 */
package com.fenvarix.bodymetrx.fragments

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MessagesFragmentTest {

    @get:Rule
    val host = AppHost()

    /** Logs in as the user with these ids and opens Messages from the home menu. */
    private fun messages(clientId: String, slcId: String): Fragment {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", clientId).putString("slc_id", slcId).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.idleUntil { main.top() is HomeFragment }
        main.top().requireView().findViewById<View>(R.id.menu)!!.performClick()
        // The menu opens as a dialog, so its entry is found through the latest dialog and not
        // through the fragment's view.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv1)!!.performClick()
        host.idleUntil { main.top() is MessagesFragment }
        return main.top()
    }

    private fun MainActivity.top() = supportFragmentManager.findFragmentById(R.id.fl_fragment)!!

    private fun Fragment.view(id: Int) = requireView().findViewById<View>(id)!!

    @Test
    fun theClientReadsTheStaffsMessagesWithTheirDates() {
        // Client 5002 is the one with a single message from staff in the fixture.
        val messages = messages("5002", "9002")
        val list = messages.view(R.id.teamRv) as RecyclerView
        // The list fills after the server answers, so the test waits for exactly one child before
        // reading it.
        host.idleUntil { list.childCount == 1 }
        val row = list.getChildAt(0)
        // The title is trimmed before it is compared, so surrounding whitespace in the row does
        // not count.
        assertEquals("Welcome to the studio! Your first plan is in Workouts.",
            row.findViewById<TextView>(R.id.title)!!.text.toString().trim())
        // The date is shown as month-day-year.
        assertEquals("05-01-2024", row.findViewById<TextView>(R.id.dots)!!.text.toString())
        assertEquals(View.GONE, messages.view(R.id.noMessages).visibility)
    }

    @Test
    fun anEmptyInboxSaysSo() {
        // Client 5001 has no messages, so the screen must switch from the list to the empty label.
        val messages = messages("5001", "9001")
        host.idleUntil { messages.view(R.id.noMessages).visibility == View.VISIBLE }
        assertEquals(View.GONE, messages.view(R.id.teamRv).visibility)
    }
}
