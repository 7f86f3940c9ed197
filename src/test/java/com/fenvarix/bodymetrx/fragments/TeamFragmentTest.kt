/*
 * Exercises the staff "My Team" list under Robolectric: listing clients, searching, paging, and
 * the per-client action popup. The team helper logs in as staff 301, opens the menu entry tv8 and
 * waits for TeamFragment. rows reads the names held in the TeamAdapter, or an empty list while the
 * RecyclerView is hidden. addMembers puts 25 more users in the stub store, so with the one
 * existing client there are 26, more than one page. The tests check the 20-row first page,
 * appending on scroll, a new search starting at its first match, and no request beyond the last
 * page.
 */
package com.fenvarix.bodymetrx.fragments

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvarix.bodymetrx.AppHost
import com.fenvarix.bodymetrx.MainActivity
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.adapters.TeamAdapter
import com.fenvarix.bodymetrx.constants.Keys
import com.fenvarix.bodymetrx.stubserver.Store
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class TeamFragmentTest {

    @get:Rule
    val host = AppHost()

    private lateinit var main: MainActivity

    /** Logs in as staff and opens "My Team" from the home menu. */
    private fun team(): Fragment {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5001").putString("slc_id", "9001")
            .putString("staff_id", "301").putBoolean("isStaff", true).commit()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.idleUntil { top() is HomeFragment }
        top().requireView().findViewById<View>(R.id.menu)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv8)!!.performClick()
        host.idleUntil { top() is TeamFragment }
        return top()
    }

    private fun top() = main.supportFragmentManager.findFragmentById(R.id.fl_fragment)!!

    private fun Fragment.list() = requireView().findViewById<RecyclerView>(R.id.teamRvRv)!!

    /**
     * The adapter's names are used instead of laid-out children, so rows that are not on screen
     * count too.
     */
    private fun Fragment.rows(): List<String> = if (list().visibility != View.VISIBLE) emptyList()
        else (list().adapter as TeamAdapter).clientsList.map { it.name }

    private fun Fragment.search(text: String) = requireView().findViewById<EditText>(R.id.et_search)!!.setText(text)

    @Test
    fun staffSeeTheirClientsSearchThemAndPickAnActionForOne() {
        val team = team()
        host.idleUntil { team.list().childCount == 1 }
        val row = team.list().getChildAt(0)
        // The row title ends with a space, while the adapter's name (see rows) does not.
        assertEquals(listOf("Alex Rivera ", "5550101"),
            listOf(R.id.title, R.id.dots).map { row.findViewById<TextView>(it)!!.text.toString() })

        team.search("zzz")
        // A search with no match hides the list and shows noClientsTv.
        host.idleUntil { team.requireView().findViewById<View>(R.id.noClientsTv)!!.visibility == View.VISIBLE }
        team.search("")
        host.idleUntil { team.rows() == listOf("Alex Rivera") }

        team.list().getChildAt(0).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals(listOf("Upload Workout", "Incentives", "Send Message"),
            (0 until popup.menu.size()).map { popup.menu.getItem(it).title.toString() })
        // header2 is the Incentives item, and the client's name and id must reach
        // IncentivesFragment as arguments.
        popup.menu.performIdentifierAction(R.id.header2, 0)
        host.idleUntil { top() is IncentivesFragment }
        assertEquals(listOf("Alex Rivera", "5002"), top().requireArguments().let { listOf(it.getString(Keys.title), it.getString(Keys.client_id)) })
    }

    /** 25 more clients, "Pat Member01" to "Pat Member25", so the team takes two pages. */
    private fun addMembers() = synchronized(host.server.store()) {
        for (n in 1..25) host.server.store().users.add(Store.User().apply {
            // The ids begin at 6001 and 7001, and "%02d" pads names to two digits, for example
            // "Pat Member07".
            client_id = "${6000 + n}"; slc_id = "${7000 + n}"; firstname = "Pat"; lastname = "Member%02d".format(n)
        })
    }

    @Test
    fun aSearchPagesOnByAppendingAndTheNextSearchStartsAtItsFirstMatch() {
        addMembers()
        val team = team()
        // The first page holds 20 of the 26 clients.
        host.idleUntil { team.rows().size == 20 }

        team.search("member")
        // The search for "member" matches the 25 added users, and its first page is Member01 to
        // Member20.
        host.idleUntil { team.rows() == (1..20).map { "Pat Member%02d".format(it) } }
        team.list().scrollBy(0, 100_000)
        // Scrolling to the end appends the remaining five to the same list.
        host.idleUntil { team.rows() == (1..25).map { "Pat Member%02d".format(it) } }

        team.search("member2")
        // "member2" matches Member20 to Member25, six rows. The search must start from its own
        // first match, not from the previous search's page.
        host.idleUntil { team.rows() == (20..25).map { "Pat Member$it" } }
    }

    @Test
    fun scrollingPastTheLastClientAsksForNoFurtherPage() {
        addMembers()
        val team = team()
        host.idleUntil { team.rows().size == 20 }
        team.list().scrollBy(0, 100_000)
        // The second page brings the list to all 26 clients.
        host.idleUntil { team.rows().size == 26 }

        team.list().scrollBy(0, 100_000)
        // A real pause and then an idle give any further page request time to reach the server
        // before the count is read.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // Two page requests, one per page. The scroll past the last client must not ask for a
        // third.
        assertEquals(2, host.server.requests().count { "allClientsForOwner" in it })
    }
}
