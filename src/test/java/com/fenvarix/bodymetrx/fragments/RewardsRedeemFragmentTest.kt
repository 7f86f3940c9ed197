/*
 * Checks reward redemption under Robolectric, from Corporate Wellness through View Rewards to a
 * single reward's screen, against a stub server store. openRewards logs in as client 5002, opens
 * the menu entry tv3, waits for a non-zero corporate balance, then opens the rewards list and
 * waits for two rows in each list. openReward taps a row into RewardsRedeemFragment. redeemButton
 * reads the Redeem button's enabled flag and background drawable as a pair, and redemptions lists
 * the stored redemptions as "reward/type/points". Tests change the store under its lock before or
 * during the flow to cover the balance limit, expiry, earlier redemptions and refusal.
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
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class RewardsRedeemFragmentTest {

    @get:Rule
    val host = AppHost()

    private lateinit var main: MainActivity

    private fun top(): Fragment = main.supportFragmentManager.findFragmentById(R.id.fl_fragment)!!

    private fun view(id: Int): View = top().requireView().findViewById(id)!!

    private fun text(id: Int) = (view(id) as TextView).text.toString()

    /**
     * Only the children the RecyclerView has laid out are returned, so callers wait for the counts
     * they expect.
     */
    private fun rows(list: Int): List<View> = (view(list) as RecyclerView).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    /**
     * A redeemable reward has the button enabled on redbutton, and a blocked one has it disabled
     * on greybgdark.
     */
    private fun redeemButton() = view(R.id.redeem).let { it.isEnabled to shadowOf(it.background).createdFromResId }

    private fun redemptions() = synchronized(host.server.store()) { host.server.store().redemptions.map { it.reward_id + "/" + it.type + "/" + it.points } }

    /** The client opens Corporate Wellness from the home menu, then View Rewards. */
    private fun openRewards() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002").commit()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.idleUntil { top() is HomeFragment }
        view(R.id.menu).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv3)!!.performClick()
        // The balance loads after the screen, so the wait covers both the empty text and the "0"
        // it shows first.
        host.idleUntil { top() is CorporateWellnessFragment && text(R.id.userCorpPoints).isNotEmpty() && text(R.id.userCorpPoints) != "0" }
        view(R.id.viewrewards).performClick()
        host.idleUntil { top() is ViewRewardsFragment && rows(R.id.workoutRv).size == 2 && rows(R.id.exclusiveRv).size == 2 }
    }

    private fun openReward(list: Int, row: Int) {
        rows(list)[row].findViewById<View>(R.id.homell)!!.performClick()
        host.idleUntil { top() is RewardsRedeemFragment }
    }

    @Test
    fun redeemingARewardStoresItAndTakesItsPoints() {
        openRewards()
        openReward(R.id.workoutRv, 0)
        assertEquals(listOf("Free smoothie", "50 points", "One smoothie of your choice at the studio bar.", "exp.12.31.2030", "120"),
            listOf(R.id.name, R.id.title, R.id.des, R.id.time, R.id.userPoints).map { text(it) })
        // Row 0 costs 50 of the client's 120 points, so it can be redeemed.
        assertEquals(true to R.drawable.redbutton, redeemButton())

        view(R.id.redeem).performClick()
        // 120 − 50 = 70. The wait ends once the screen shows the new balance.
        host.idleUntil { text(R.id.userPoints) == "70" }
        assertEquals(listOf("601/corporate/50"), redemptions())
        // After redeeming, the same reward can no longer be redeemed.
        assertEquals(false to R.drawable.greybgdark, redeemButton())
        assertEquals("70", PreferenceManager.getDefaultSharedPreferences(main).getString("pointsAfterRedeem", null))

        view(R.id.back).performClick()
        // Going back must show the lower balance on the list screen too.
        host.idleUntil { top() is ViewRewardsFragment && text(R.id.userPoints) == "70" }
    }

    @Test
    fun aRewardCostingExactlyThePointsLeftCanBeRedeemed() {
        // The cost is set to the whole balance of 120 before any screen loads, which tests the
        // case where cost equals balance.
        synchronized(host.server.store()) { host.server.store().rewards.first { it.id == "602" }.point_value = "120" }
        openRewards()
        openReward(R.id.workoutRv, 1)
        assertEquals(true to R.drawable.redbutton, redeemButton())

        view(R.id.redeem).performClick()
        // 120 − 120 leaves exactly 0.
        host.idleUntil { text(R.id.userPoints) == "0" }
        assertEquals(listOf("602/corporate/120"), redemptions())
    }

    @Test
    fun rewardsTooDearExpiredOrAlreadyRedeemedCannotBeRedeemed() {
        synchronized(host.server.store()) {
            val store = host.server.store()
            // A 100-point bonus plus an earlier 50-point redemption of 601 gives 120 + 100 − 50 =
            // 170.
            store.points.add(Store.Points().apply { client_id = "5002"; date = "2024-05-06"; title = "Bonus"; points = 100 })
            store.redemptions.add(Store.Redemption().apply {
                client_id = "5002"; reward_id = "601"; type = "corporate"; date = "2024-05-06"; points = 50
            })
            // Reward 602 expired yesterday.
            store.rewards.first { it.id == "602" }.expire_date = LocalDate.now().minusDays(1).toString()
        }
        openRewards()
        assertEquals("170", text(R.id.userPoints))
        // The three rows checked are 601 (already redeemed), 602 (expired) and the second
        // exclusive reward. Each must show the disabled button.
        for ((list, row) in listOf(R.id.workoutRv to 0, R.id.workoutRv to 1, R.id.exclusiveRv to 1)) {
            openReward(list, row)
            assertEquals(false to R.drawable.greybgdark, redeemButton())
            view(R.id.back).performClick()
            host.idleUntil { top() is ViewRewardsFragment && rows(R.id.workoutRv).size == 2 }
        }
    }

    @Test
    fun aRefusedRedemptionLeavesTheStoredPointsAsTheyWere() {
        openRewards()
        openReward(R.id.workoutRv, 0)
        // The reward is removed after its screen has loaded, so the server refuses the redemption
        // that follows.
        synchronized(host.server.store()) { host.server.store().rewards.removeIf { it.id == "601" } }
        view(R.id.redeem).performClick()
        // The wait ends when the latest dialog is no longer showing, so the request has finished.
        host.idleUntil { !ShadowDialog.getLatestDialog().isShowing }

        assertEquals(emptyList<String>(), redemptions())
        // The stored balance stays at its first value of 120.
        assertEquals("120", PreferenceManager.getDefaultSharedPreferences(main).getString("userPoints", null))
    }
}
