/*
 * Checks the Corporate Wellness dashboard: points, goals and workouts, the notice for clients
 * outside the program, the offline retry and back navigation. openDashboard logs in through the
 * saved preferences and reaches the dashboard through the home menu dialog. By default it then
 * waits until three goals, two workouts and 120 points are on screen. The helpers read from
 * whichever fragment currently fills fl_fragment, so they follow the screen as it changes. Goal
 * completions and favourites are checked in the server's store under its lock.
 */
package com.fenvarix.bodymetrx.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvarix.bodymetrx.AppHost
import com.fenvarix.bodymetrx.CorporateWorkoutDetailsActivity
import com.fenvarix.bodymetrx.MainActivity
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.model.WorkoutDataVo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CorporateWellnessFragmentTest {

    @get:Rule
    val host = AppHost()

    private lateinit var main: MainActivity

    /**
     * The fragment in the main container at the moment of the call, which changes as the user
     * navigates.
     */
    private fun top(): Fragment = main.supportFragmentManager.findFragmentById(R.id.fl_fragment)!!

    private fun view(id: Int): View = top().requireView().findViewById(id)!!

    private fun text(id: Int) = (view(id) as TextView).text.toString()

    private fun rows(list: Int): List<View> = (view(list) as RecyclerView).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    /**
     * The drawable resource the image was created from, so it can be compared with R.drawable ids.
     */
    private fun icon(row: View, id: Int) = shadowOf(row.findViewById<ImageView>(id)!!.drawable).createdFromResId

    /**
     * Completed goal ids for client 5002; the map must already hold that client, or the !! throws.
     */
    private fun completed() = synchronized(host.server.store()) { host.server.store().completed_goals["5002"]!!.toSet() }

    /** The client logs in and opens Corporate Wellness from the home menu. */
    private fun openDashboard(loaded: Boolean = true) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002").commit()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.idleUntil { top() is HomeFragment }
        view(R.id.menu).performClick()
        // tv3 in the menu dialog is the Corporate Wellness entry.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv3)!!.performClick()
        host.idleUntil { top() is CorporateWellnessFragment }
        // With loaded false this wait is skipped, for tests whose dashboard never fills.
        if (loaded) host.idleUntil { rows(R.id.goalsRv).size == 3 && rows(R.id.workoutRv).size == 2 && text(R.id.userCorpPoints) == "120" }
    }

    @Test
    fun theDashboardShowsPointsGoalsAndWorkouts() {
        openDashboard()

        assertEquals("120", text(R.id.userPoints))
        assertEquals("View Points Logs", text(R.id.tvView))
        assertEquals(listOf("Drink 8 glasses of water", "Walk 10,000 steps", "Attend 3 classes"),
            rows(R.id.goalsRv).map { it.findViewById<TextView>(R.id.title)!!.text.trim() })
        // Only the first goal starts completed, which matches the 1/3 count below.
        assertEquals(listOf(R.drawable.selected_red, R.drawable.unselecred_grey, R.drawable.unselecred_grey),
            rows(R.id.goalsRv).map { icon(it, R.id.image) })
        assertEquals("1/3 goals completed", text(R.id.tvGolasCompleted))
        assertEquals(listOf("Desk Stretch Routine", "Lunchtime Walk"),
            rows(R.id.workoutRv).map { it.findViewById<TextView>(R.id.title)!!.text.trim() })
        // The second workout has no description, so its row shows the fallback text.
        assertEquals("No description added", rows(R.id.workoutRv)[1].findViewById<TextView>(R.id.des)!!.text)
        assertEquals(View.GONE, view(R.id.nonmeber).visibility)
    }

    @Test
    fun tappingAGoalCompletesItAndAddsItsPointsHereAndOnHome() {
        openDashboard()
        // Tapping a goal's homll area toggles whether it is completed.
        rows(R.id.goalsRv)[1].findViewById<View>(R.id.homll)!!.performClick()
        // Completing the second goal raises 120 to 130, so that goal is worth 10 points.
        host.idleUntil { text(R.id.userPoints) == "130" }

        assertEquals(setOf("701", "702"), completed())
        assertEquals("2/3 goals completed", text(R.id.tvGolasCompleted))
        assertEquals(R.drawable.selected_red, icon(rows(R.id.goalsRv)[1], R.id.image))

        // Home must show the new total as well, not the points from before.
        main.onBackPressedDispatcher.onBackPressed()
        host.idleUntil { top() is HomeFragment && text(R.id.userPoints) == "130" }
    }

    @Test
    fun completingEveryGoalFillsTheRingAndUndoingTakesThePointsBack() {
        openDashboard()
        // Rows 1 and 2 start open, so these two taps complete all three goals.
        for (row in listOf(1, 2)) rows(R.id.goalsRv)[row].findViewById<View>(R.id.homll)!!.performClick()
        host.idleUntil { completed().size == 3 && text(R.id.tvGolasCompleted) == "3/3 goals completed" }
        // With 3 of 3 done, the ring is full at 100.
        assertEquals(100, (view(R.id.progress) as ProgressBar).progress)

        // Tapping the already completed first goal undoes it.
        rows(R.id.goalsRv)[0].findViewById<View>(R.id.homll)!!.performClick()
        host.idleUntil { text(R.id.tvGolasCompleted) == "2/3 goals completed" }
        host.idleUntil { text(R.id.userPoints) == "130" }
        // Only 701 has been removed, its points are taken back, and the total reads 130.
        assertEquals(setOf("702", "703"), completed())
    }

    @Test
    fun theHeartFavouritesACorporateWorkout() {
        openDashboard()
        val heart = rows(R.id.workoutRv)[0]
        // The first workout starts with the plain heart, not favourited.
        assertEquals(R.drawable.heart_plain, icon(heart, R.id.imgFav))
        heart.findViewById<View>(R.id.imgFav)!!.performClick()
        host.idleUntil { icon(rows(R.id.workoutRv)[0], R.id.imgFav) == R.drawable.heart_white }

        // The favourite is kept on the server under the client, by the first workout's id 151.
        assertTrue(synchronized(host.server.store()) { "151" in host.server.store().favourites["5002"]!! })
    }

    @Test
    fun aWorkoutRowOpensItsCorporateDetails() {
        openDashboard()
        // Clicking homell starts the details activity rather than swapping a fragment.
        rows(R.id.workoutRv)[1].findViewById<View>(R.id.homell)!!.performClick()

        // Robolectric records the started intent instead of launching it, so its extras can be
        // inspected.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CorporateWorkoutDetailsActivity::class.java.name, intent.component!!.className)
        val workout = intent.getSerializableExtra("data") as WorkoutDataVo
        assertEquals("152" to "Lunchtime Walk", workout.id to workout.title)
        // The PDF link is checked only by its ending, because the rest depends on the server's
        // address.
        assertTrue(workout.upload_pdf.endsWith("/files/guide.pdf"))
        assertTrue(intent.getBooleanExtra("isFrom", false))
    }

    @Test
    fun aClientOutsideTheProgramSeesTheNotice() {
        // Switching off the client's corporate_wellness flag before login makes the dashboard show
        // the notice instead of its content.
        synchronized(host.server.store()) { host.server.store().userByClientId("5002").corporate_wellness = false }
        openDashboard(loaded = false)
        host.idleUntil { view(R.id.nonmeber).visibility == View.VISIBLE }

        assertEquals("you are not enrolled in a corporate wellness program at this time.", text(R.id.nonmemberTv))
        // The main content is hidden while the notice is shown.
        assertEquals(View.GONE, view(R.id.parentll).visibility)
    }

    @Test
    fun retryWhenOfflineLoadsTheDashboardOnceTheNetworkIsBack() {
        // A shadow of the connectivity service, used to take the network away and give it back.
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The current network, saved so it can be restored after the retry dialog appears.
        val network = (RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // With no active network, the dashboard shows the offline dialog instead of loading.
        connectivity.setActiveNetworkInfo(null)
        openDashboard(loaded = false)
        val offline = ShadowDialog.getLatestDialog()
        assertEquals(main.getString(R.string.retry), offline.findViewById<TextView>(R.id.tvPositive)!!.text)

        connectivity.setActiveNetworkInfo(network)
        // Retry with the network back must load the dashboard without leaving the screen.
        offline.findViewById<View>(R.id.tvPositive)!!.performClick()
        host.idleUntil { top() is CorporateWellnessFragment && text(R.id.userCorpPoints) == "120" && rows(R.id.goalsRv).size == 3 }
    }

    @Test
    fun backOnHomeAfterLeavingTheDashboardClosesTheApp() {
        openDashboard()
        // The dashboard's own back control returns to Home.
        view(R.id.back).performClick()
        host.idleUntil { top() is HomeFragment }

        // On Home, back does not return to another screen but finishes the activity, as
        // isFinishing shows.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
