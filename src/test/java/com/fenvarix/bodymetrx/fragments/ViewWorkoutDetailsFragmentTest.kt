/*
 * Covers a client's workout plan detail screen: what it shows, which link it opens, and Mark
 * Complete, including leaving before the answer arrives. plan() seeds client preferences, builds a
 * fresh MainActivity, goes to Account and View workouts, taps the given row and returns the
 * activity with the detail view. Tests that change the store do so before plan(), so the screens
 * load the changed data. Afterwards the store is read under its lock to check what the server
 * recorded.
 */
package com.fenvarix.bodymetrx.fragments

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvarix.bodymetrx.AppHost
import com.fenvarix.bodymetrx.MainActivity
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.WebViewLoadActivity
import com.fenvarix.bodymetrx.stubserver.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The tall screen lets every plan row be laid out, so row indexes reach all of them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ViewWorkoutDetailsFragmentTest {

    @get:Rule
    val host = AppHost()

    /** Account, "View workouts", then the plan row [row] (newest first). */
    private fun plan(row: Int, plans: Int = 1): Pair<MainActivity, View> {
        // Preferences are committed on every call, so each loop pass in the first test starts from
        // the same client session.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tvAccount)!!.performClick()
        host.idleUntil { main.supportFragmentManager.findFragmentByTag("AccountFragment")?.view != null }
        main.supportFragmentManager.findFragmentByTag("AccountFragment")!!.requireView().findViewById<View>(R.id.llViewWorkouts)!!.performClick()
        host.idleUntil { main.supportFragmentManager.findFragmentByTag("ViewWorkoutsFragment")?.view != null }
        val list = main.supportFragmentManager.findFragmentByTag("ViewWorkoutsFragment")!!.requireView().findViewById<RecyclerView>(R.id.mealsRv)!!
        // Row indexes only make sense once all plans rows are laid out, so the wait is for exactly
        // plans children.
        host.idleUntil { list.childCount == plans }
        list.getChildAt(row).performClick()
        host.idleUntil { main.supportFragmentManager.findFragmentByTag("ViewWorkoutDetailsFragment")?.view != null }
        return main to main.supportFragmentManager.findFragmentByTag("ViewWorkoutDetailsFragment")!!.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun aPlanShowsItsDescriptionAndOpensItsPdfOrItsVideo() {
        synchronized(host.server.store()) {
            // Gives plan 201 a description and adds a newer, video-only plan 202 for the same
            // client and staff, so the list has two rows with 202 on top.
            host.server.store().workouts.first { it.id == "201" }.description = "Three full-body sessions."
            host.server.store().workouts.add(Store.Workout().apply {
                id = "202"; kind = "upload"; client_id = "5002"; staff_id = "301"; title = "Week 2 video"
                video_link = "https://videos.example/week2"; created_at = "2024-05-08 09:30:00"
            })
        }
        val base = host.server.baseUrl()
        // Row 1 is the older PDF plan and row 0 the newer video plan. A blank description shows
        // "No Description found ", and the button label follows which content the plan has.
        for ((row, shown, opened) in listOf(
            Triple(1, listOf("Week 1 plan ", "Three full-body sessions. ", "05.01.2024 ", "View PDF"), "$base/files/guide.pdf"),
            Triple(0, listOf("Week 2 video ", "No Description found ", "05.08.2024 ", "View Video"), "https://videos.example/week2"),
        )) {
            // Each pass builds its own activity, so the second pass does not inherit the first
            // one's back stack.
            val (main, details) = plan(row, plans = 2)
            assertEquals("Workout plans", details.text(R.id.tvTitle))
            assertEquals(shown, listOf(R.id.title, R.id.des, R.id.time, R.id.tvPdf).map { details.text(it) })
            assertEquals("Mark Complete", details.text(R.id.tvArchive))

            details.findViewById<View>(R.id.tvPdf)!!.performClick()
            val page = shadowOf(main).nextStartedActivity
            assertEquals(WebViewLoadActivity::class.java.name, page.component!!.className)
            // A PDF opens as the server base plus its file path, while a video link opens
            // unchanged.
            assertEquals(opened, page.getStringExtra("url"))
        }
    }

    @Test
    fun markCompleteClosesThePlanAndListsItUnderCompleted() {
        // With the seeded store there is one plan, 201.
        val (main, details) = plan(0)
        details.findViewById<View>(R.id.tvArchive)!!.performClick()
        // The detail screen closes itself once the server has answered.
        host.idleUntil { main.supportFragmentManager.findFragmentByTag("ViewWorkoutDetailsFragment") == null }
        // The completed set gains 201 next to 152, which the seeded store already lists as
        // completed.
        assertEquals(setOf("152", "201"), synchronized(host.server.store()) { host.server.store().completed_workouts["5002"]!!.toSet() })

        val workouts = main.supportFragmentManager.findFragmentByTag("ViewWorkoutsFragment") as ViewWorkoutsFragment
        // The workouts screen reloads its completed list, and two entries mean the new completion
        // is there.
        host.idleUntil { workouts.completedWorkoutList.size == 2 }
        workouts.requireView().findViewById<View>(R.id.tvCompleted)!!.performClick()
        val list = workouts.requireView().findViewById<RecyclerView>(R.id.workoutRv)!!
        host.idleUntil { list.childCount == 2 }
        assertEquals(listOf("Lunchtime Walk ", "Week 1 plan "), (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() })
    }

    @Test
    fun leavingThePlanBeforeMarkCompleteIsAnsweredShowsNoErrorAndKeepsTheList() {
        val (main, details) = plan(0)
        // Mark Complete shows a progress dialog, captured before leaving so later checks can
        // compare against it.
        details.findViewById<View>(R.id.tvArchive)!!.performClick()
        val progress = ShadowDialog.getLatestDialog()
        details.findViewById<View>(R.id.back)!!.performClick()
        // Runs the back navigation now, before the server's answer is handled.
        main.supportFragmentManager.executePendingTransactions()
        host.idleUntil { !progress.isShowing }
        // Gives the answer time to arrive, then idles the main looper so its callback runs after
        // the detail screen is gone.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        // The server still recorded the completion.
        assertEquals(setOf("152", "201"), synchronized(host.server.store()) { host.server.store().completed_workouts["5002"]!!.toSet() })
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fl_fragment) is ViewWorkoutsFragment)
        // The latest dialog is still the progress one, so no error dialog was shown.
        assertTrue(ShadowDialog.getLatestDialog() === progress)
    }
}
