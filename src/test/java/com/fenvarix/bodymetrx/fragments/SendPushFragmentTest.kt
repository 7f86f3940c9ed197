/*
 * Follows a staff member sending a message to a client under Robolectric, from the home menu
 * through My Team to SendPushFragment. Preferences mark the user as staff with staff_id 301. The
 * test opens the team list, taps the single client row and picks the popup item header3. It then
 * checks that an empty message is refused with a toast. A filled message is saved on the stub
 * server, and the app returns to the same TeamFragment instance.
 */
package com.fenvarix.bodymetrx.fragments

import android.view.View
import android.widget.EditText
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
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SendPushFragmentTest {

    @get:Rule
    val host = AppHost()

    private lateinit var main: MainActivity

    private fun top() = main.supportFragmentManager.findFragmentById(R.id.fl_fragment)!!

    private fun Fragment.view(id: Int) = requireView().findViewById<View>(id)!!

    @Test
    fun staffSendAMessageToAClientFromTheTeamScreen() {
        // isStaff and staff_id must be set before the activity starts, so the home menu offers the
        // team entry tv8.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5001").putString("slc_id", "9001")
            .putString("staff_id", "301").putBoolean("isStaff", true).commit()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.idleUntil { top() is HomeFragment }
        top().view(R.id.menu).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv8)!!.performClick()
        host.idleUntil { top() is TeamFragment }
        val team = top()
        val clients = team.view(R.id.teamRvRv) as RecyclerView
        host.idleUntil { clients.childCount == 1 }
        clients.getChildAt(0).performClick()
        // The client row opens a popup menu, and the action is picked by item id, not by title.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.header3, 0)
        host.idleUntil { top() is SendPushFragment }
        val push = top()
        assertEquals("Send Message", (push.view(R.id.tvTitle) as TextView).text.toString())

        push.view(R.id.btnSave).performClick()
        // With the message box empty, saving only shows a toast and stays on the screen.
        assertEquals("Please enter message", ShadowToast.getTextOfLatestToast())

        (push.view(R.id.etMessage) as EditText).setText("See you at 7 tomorrow.")
        push.view(R.id.btnSave).performClick()
        // Identity (===) checks that the earlier TeamFragment instance is shown again, not a new
        // one.
        host.idleUntil { top() === team }
        val sent = synchronized(host.server.store()) { host.server.store().messages.last() }
        // The message carries the chosen client's slc_id 9002, not the staff member's own 9001,
        // along with staff_id 301.
        assertEquals(listOf("9002", "301", "See you at 7 tomorrow."), listOf(sent.slc_id, sent.staff_id, sent.message))
    }
}
