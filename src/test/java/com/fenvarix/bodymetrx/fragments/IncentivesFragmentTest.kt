/*
 * Tests the staff screen for one client's incentives. It is reached from home through the side
 * menu's tv8 (Team) entry and the header2 item of the popup on the first team row. openIncentives
 * logs in staff 301 and leaves main on IncentivesFragment. shown and stored then compare the list
 * with the server's Store entries for client 5002, both as title/type strings. Some tests switch
 * the server to an HTML answer at a chosen point to reach the alert paths.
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
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IncentivesFragmentTest {

    @get:Rule
    val host = AppHost()

    private lateinit var main: MainActivity

    private fun top(): Fragment = main.supportFragmentManager.findFragmentById(R.id.fl_fragment)!!

    private fun view(id: Int): View = top().requireView().findViewById(id)!!

    /**
     * The teamRvRv id is read both on TeamFragment and on IncentivesFragment, so rows() returns
     * the rows of whichever of the two is on top.
     */
    private fun rows(): List<View> = (view(R.id.teamRvRv) as RecyclerView).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    /**
     * One string per row, trimmed title plus "/" plus type, for example "Complete 4
     * workouts/Weekly".
     */
    private fun shown() = rows().map {
        it.findViewById<TextView>(R.id.title)!!.text.toString().trim() + "/" + it.findViewById<TextView>(R.id.type)!!.text
    }

    /**
     * Chooses item in the most recently shown popup menu by calling its click listener directly
     * with that menu item. header2 on a team row opens incentives, and on an incentive row it
     * deletes.
     */
    private fun pick(item: Int) {
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    /**
     * Staff logs in, opens Team from the home menu and picks "Incentives" on Alex Rivera's row;
     * with [serverAnswer], every request from the pick on is answered with it.
     */
    private fun openIncentives(serverAnswer: String? = null) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putBoolean("isStaff", true).putString("client_id", "5001")
            .putString("slc_id", "9001").putString("staff_id", "301").commit()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.idleUntil { top() is HomeFragment }
        view(R.id.menu).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv8)!!.performClick()
        host.idleUntil { top() is TeamFragment && rows().isNotEmpty() }
        // The answer is set after the team list has loaded and before the pick, so only the
        // incentives request and later ones get it.
        serverAnswer?.let { host.serverAnswers(it) }
        rows()[0].findViewById<View>(R.id.rrparent)!!.performClick()
        pick(R.id.header2)
        // With a serverAnswer the list may never fill, so in that case only the fragment type is
        // awaited.
        host.idleUntil { top() is IncentivesFragment && (serverAnswer != null || rows().isNotEmpty()) }
    }

    /**
     * The server's incentives for client 5002 in store order, as title/type strings, so indexes
     * can be compared with shown().
     */
    private fun stored() = synchronized(host.server.store()) {
        host.server.store().incentives.filter { it.client_id == "5002" }.map { it.title + "/" + it.type }
    }

    @Test
    fun staffSeesTheClientsIncentivesFromTheTeamMenu() {
        openIncentives()

        // The header is the client's name followed by "'s incentives"; the empty-list text is
        // hidden while rows exist.
        assertEquals("Alex Rivera's incentives", (view(R.id.tvDay) as TextView).text)
        assertEquals(listOf("Log your meals every day/Daily", "Complete 4 workouts/Weekly"), shown())
        assertEquals(View.GONE, view(R.id.noIncentivesTv).visibility)
    }

    @Test
    fun addingAnIncentiveStoresItAndListsIt() {
        openIncentives()
        view(R.id.addIv).performClick()
        host.idleUntil { top() is AddIncentiveFragment }
        (view(R.id.etMessage) as EditText).setText("Stretch for 10 minutes")
        // trWeekly picks the type. The new incentive is stored last, with staff_id 301 taken from
        // the preferences written at login.
        view(R.id.trWeekly).performClick()
        view(R.id.btnSave).performClick()
        host.idleUntil { top() is IncentivesFragment && rows().size == 3 }

        assertEquals("Stretch for 10 minutes/Weekly", shown()[2])
        assertEquals("Stretch for 10 minutes/Weekly", stored()[2])
        assertEquals("301", synchronized(host.server.store()) { host.server.store().incentives.last().staff_id })
    }

    @Test
    fun editingAnIncentiveStartsFromItsValuesAndSavesTheChanges() {
        openIncentives()
        // In an incentive row's dots popup, header1 edits; the form opens already filled with that
        // row's title.
        rows()[0].findViewById<View>(R.id.dots)!!.performClick()
        pick(R.id.header1)
        host.idleUntil { top() is AddIncentiveFragment }
        val title = view(R.id.etMessage) as EditText
        assertEquals("Log your meals every day", title.text.toString())
        title.setText("Log every meal")
        view(R.id.trMonthly).performClick()
        view(R.id.btnSave).performClick()
        host.idleUntil { top() is IncentivesFragment && shown()[0] == "Log every meal/Monthly" }

        assertEquals(listOf("Log every meal/Monthly", "Complete 4 workouts/Weekly"), stored())
    }

    /**
     * Deletes through the confirm dialog, first checking its title and then pressing tvPositive.
     */
    private fun deleteFirstRow() {
        rows()[0].findViewById<View>(R.id.dots)!!.performClick()
        pick(R.id.header2)
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("delete incentive ? ", confirm.findViewById<TextView>(R.id.tv_title)!!.text)
        confirm.findViewById<View>(R.id.tvPositive)!!.performClick()
    }

    @Test
    fun deletingAfterConfirmationRemovesTheIncentiveAndTheLastLeavesTheEmptyText() {
        openIncentives()
        deleteFirstRow()
        // Waits on both the store and the list, so the second delete acts on the list after it has
        // refreshed.
        host.idleUntil { stored().size == 1 && rows().size == 1 }
        assertEquals(listOf("Complete 4 workouts/Weekly"), shown())

        deleteFirstRow()
        // After the last delete, noIncentivesTv is shown and the list itself is hidden.
        host.idleUntil { stored().isEmpty() && view(R.id.noIncentivesTv).visibility == View.VISIBLE }
        assertEquals(View.GONE, view(R.id.teamRvRv).visibility)
    }

    @Test
    fun anEmptyTitleOrKeepingSendsNothing() {
        openIncentives()
        view(R.id.addIv).performClick()
        host.idleUntil { top() is AddIncentiveFragment }
        // Saving with an empty title only shows a toast.
        view(R.id.btnSave).performClick()
        assertEquals(" please enter incentive title.", ShadowToast.getTextOfLatestToast())
        view(R.id.btnCancel).performClick()
        host.idleUntil { top() is IncentivesFragment }

        rows()[0].findViewById<View>(R.id.dots)!!.performClick()
        pick(R.id.header2)
        val confirm = ShadowDialog.getLatestDialog()
        // tvNegative closes the confirm dialog without deleting.
        confirm.findViewById<View>(R.id.tvNegative)!!.performClick()
        assertFalse(confirm.isShowing)

        // The pause gives any request that was sent time to reach the server before its request
        // log is checked. Requests containing get_staff are left out, and both stored incentives
        // must remain.
        Thread.sleep(200)
        assertEquals(emptyList<String>(), host.server.requests().filter { "incentive" in it && "get_staff" !in it })
        assertEquals(2, stored().size)
    }

    @Test
    fun aListAnswerThatIsNotJsonShowsAnAlert() {
        openIncentives(serverAnswer = "<html>Service unavailable</html>")
        host.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
    }

    @Test
    fun aDeleteAnswerThatIsNotJsonShowsAnAlertAndKeepsTheList() {
        openIncentives()
        // The HTML answer is set after the list has loaded, so only the delete fails, and both
        // rows stay.
        host.serverAnswers("<html>Service unavailable</html>")
        deleteFirstRow()
        host.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(2, rows().size)
    }
}
