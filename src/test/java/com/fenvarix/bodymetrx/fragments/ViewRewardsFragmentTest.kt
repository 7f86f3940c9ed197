/*
 * Checks the rewards screen reached from Corporate Wellness: the points left, the featured and
 * exclusive lists, and which rewards are marked as affordable. openRewards() builds the activity
 * and navigates, and can switch the server to one fixed answer. shown() reports each reward by
 * name and badge colour, read from the drawable's resource id through its shadow.
 */
package com.fenvarix.bodymetrx.fragments

import android.view.View
import android.widget.ImageView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ViewRewardsFragmentTest {

    @get:Rule
    val host = AppHost()

    private lateinit var main: MainActivity

    private fun top(): Fragment = main.supportFragmentManager.findFragmentById(R.id.fl_fragment)!!

    private fun view(id: Int): View = top().requireView().findViewById(id)!!

    private fun rows(list: Int): List<View> = (view(list) as RecyclerView).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    /** Each reward as "name: badge", the badge red when the points left pay for it. */
    private fun shown(list: Int) = rows(list).map {
        // createdFromResId tells which drawable was set. Only reward_red counts as red, and any
        // other badge is reported grey.
        val badge = shadowOf(it.findViewById<ImageView>(R.id.imgReward)!!.drawable).createdFromResId
        it.findViewById<TextView>(R.id.name)!!.text.trim().toString() + ": " + if (badge == R.drawable.reward_red) "red" else "grey"
    }

    /**
     * The client opens Corporate Wellness from the home menu, then View Rewards; with
     * [serverAnswer], every request from then on is answered with it.
     */
    private fun openRewards(serverAnswer: String? = null) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002").commit()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.idleUntil { top() is HomeFragment }
        view(R.id.menu).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv3)!!.performClick()
        // Waits for the 120 points, the figure every availability mark is compared against.
        host.idleUntil { top() is CorporateWellnessFragment && (view(R.id.userCorpPoints) as TextView).text == "120" }
        serverAnswer?.let {
            // Corporate Wellness's own goal and workout lists must load first, so the fixed answer
            // applies only to requests made from the rewards screen onward.
            host.idleUntil { rows(R.id.goalsRv).size == 3 && rows(R.id.workoutRv).size == 2 }
            host.serverAnswers(it)
        }
        view(R.id.viewrewards).performClick()
        // With a fixed answer the lists may stay empty, so only the fragment type is awaited;
        // otherwise both reward lists must show two rows.
        host.idleUntil { top() is ViewRewardsFragment && (serverAnswer != null || rows(R.id.workoutRv).size == 2 && rows(R.id.exclusiveRv).size == 2) }
    }

    @Test
    fun rewardsAreListedFeaturedAndExclusiveMarkedByThePointsLeft() {
        openRewards()

        assertEquals("120", (view(R.id.userPoints) as TextView).text)
        assertEquals(View.VISIBLE, view(R.id.tvFeatured).visibility)
        // With 120 points, both featured rewards and the T-shirt are red, while the month of
        // classes stays grey.
        assertEquals(listOf("Free smoothie: red", "Personal training session: red"), shown(R.id.workoutRv))
        assertEquals(View.VISIBLE, view(R.id.tvExclusive).visibility)
        assertEquals(listOf("Studio T-shirt: red", "A month of classes: grey"), shown(R.id.exclusiveRv))

        view(R.id.back).performClick()
        host.idleUntil { top() is CorporateWellnessFragment }
    }

    @Test
    fun aRewardCostingExactlyThePointsLeftIsMarkedAvailable() {
        // Sets reward 602's price to exactly the 120 points before the screen loads. It must still
        // be red, so a cost equal to the points counts as affordable.
        synchronized(host.server.store()) { host.server.store().rewards.first { it.id == "602" }.point_value = "120" }
        openRewards()

        assertEquals("Personal training session: red", shown(R.id.workoutRv)[1])
    }

    @Test
    fun anAnswerWithNoRewardListsHidesBothHeaders() {
        // A successful status with no reward lists must hide both section headers.
        openRewards(serverAnswer = """{"status": true, "msg": ""}""")
        host.idleUntil { view(R.id.tvFeatured).visibility == View.GONE && view(R.id.tvExclusive).visibility == View.GONE }
    }
}
