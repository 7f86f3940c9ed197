/*
 * Follows client 5002 from the home screen into the incentive program. It checks the two reward
 * lists, redeems a reward and expects the lowered points on every screen on the way back. It also
 * opens the points log. openProgram sets the shared main, and every helper reads views from
 * whatever fragment is on top of fl_fragment, so each lookup depends on which screen has been
 * reached.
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

@RunWith(RobolectricTestRunner::class)
class HomeIncentivesFragmentTest {

    @get:Rule
    val host = AppHost()

    /**
     * Set by openProgram; a helper used before that throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    private fun top(): Fragment = main.supportFragmentManager.findFragmentById(R.id.fl_fragment)!!

    private fun view(id: Int): View = top().requireView().findViewById(id)!!

    private fun text(id: Int) = (view(id) as TextView).text.toString()

    /**
     * Trimmed names of the rows a list has laid out; rows that are not on screen are not counted.
     */
    private fun names(list: Int) = (view(list) as RecyclerView).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.name)!!.text.trim().toString() }
    }

    /** The client taps the incentive program tile on the home screen. */
    private fun openProgram() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002").commit()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for 120 points makes sure home's data has arrived before the tile is tapped.
        // After the tap, both lists must show two rows.
        host.idleUntil { top() is HomeFragment && text(R.id.userPoints) == "120" }
        view(R.id.incentiveProgram).performClick()
        host.idleUntil { top() is HomeIncentivesFragment && names(R.id.featuredRv).size == 2 && names(R.id.exclusiveRv).size == 2 }
    }

    @Test
    fun theProgramListsTheRewardsAndARedemptionCountsAsIncentivesAndLowersHomesPoints() {
        openProgram()
        assertEquals("120", text(R.id.userPoints))
        assertEquals(listOf("Free smoothie", "Personal training session"), names(R.id.featuredRv))
        assertEquals(listOf("Studio T-shirt", "A month of classes"), names(R.id.exclusiveRv))

        (view(R.id.exclusiveRv) as RecyclerView).getChildAt(0).findViewById<View>(R.id.homell)!!.performClick()
        host.idleUntil { top() is RewardsRedeemFragment }
        assertEquals("Studio T-shirt", text(R.id.name))
        view(R.id.redeem).performClick()
        // Redeeming the reward lowers the points from 120 to 40, a cost of 80. The server stores
        // exactly one redemption, written as reward_id/type/points, for reward 603 with type
        // incentives.
        host.idleUntil { text(R.id.userPoints) == "40" }
        assertEquals(listOf("603/incentives/80"),
            synchronized(host.server.store()) { host.server.store().redemptions.map { it.reward_id + "/" + it.type + "/" + it.points } })

        // Back moves one screen at a time, and each earlier screen must also show 40.
        view(R.id.back).performClick()
        host.idleUntil { top() is HomeIncentivesFragment && text(R.id.userPoints) == "40" }

        view(R.id.back).performClick()
        host.idleUntil { top() is HomeFragment && text(R.id.userPoints) == "40" }
    }

    @Test
    fun thePointsLogLinkOpensTheLog() {
        openProgram()
        assertEquals("View Points Logs", text(R.id.tvView))
        view(R.id.tableTvView).performClick()
        // The points log for this client must lay out three rows.
        host.idleUntil { top() is ViewPointsLogsFragment && (view(R.id.rvLogsData) as RecyclerView).childCount == 3 }
    }
}
