/*
 * Covers the client's workouts screen: the plans, liked and completed tabs with search, the
 * calendar of logged activities, and back navigation when it was opened from Integrations. main()
 * seeds client 5002's preferences and builds MainActivity. workouts() opens a bottom-bar tab, taps
 * View workouts and waits until both the plans list and completedWorkoutList have data, so later
 * tab switches need no further loading. rows() reads row titles and treats a hidden list as empty.
 */
package com.fenvarix.bodymetrx.fragments

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvarix.bodymetrx.AppHost
import com.fenvarix.bodymetrx.MainActivity
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.WorkoutDetailsActivity
import com.fenvarix.bodymetrx.customviews.CalendarAdapter
import com.fenvarix.bodymetrx.stubserver.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/**
 * The tall screen lets each RecyclerView lay out all its rows, so childCount covers every item.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ViewWorkoutsFragmentTest {

    @get:Rule
    val host = AppHost()

    private fun main(): MainActivity {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002").commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The bottom bar's [tab], then its "View workouts" row; returns the workouts screen once its plans are in. */
    private fun MainActivity.workouts(tab: Int, screen: String): View {
        findViewById<View>(tab)!!.performClick()
        host.idleUntil { supportFragmentManager.findFragmentByTag(screen)?.view != null }
        supportFragmentManager.findFragmentByTag(screen)!!.requireView().findViewById<View>(R.id.llViewWorkouts)!!.performClick()
        host.idleUntil { supportFragmentManager.findFragmentByTag("ViewWorkoutsFragment")?.view != null }
        val fragment = supportFragmentManager.findFragmentByTag("ViewWorkoutsFragment") as ViewWorkoutsFragment
        // Both the plans rows and completedWorkoutList must be filled; waiting for the view alone
        // would let later assertions run before the data arrives.
        host.idleUntil { fragment.requireView().rows(R.id.mealsRv).isNotEmpty() && fragment.completedWorkoutList.isNotEmpty() }
        return fragment.requireView()
    }

    private fun View.rows(list: Int): List<String> {
        val rv = findViewById<RecyclerView>(list)!!
        // A hidden list counts as empty, so a search with no matches reads as an empty list either
        // way.
        if (rv.visibility != View.VISIBLE) return emptyList()
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() }
    }

    private fun View.search(text: String) = findViewById<EditText>(R.id.etSearch)!!.setText(text)

    @Test
    fun plansLikesAndCompletedAreListedAndSearchedByTheTitlesShown() {
        val main = main()
        val screen = main.workouts(R.id.tvAccount, "AccountFragment")
        assertEquals(listOf("Week 1 plan "), screen.rows(R.id.mealsRv))
        // The plan date shows as month.day.year with dots and a trailing space.
        assertEquals("05.01.2024 ", (screen.findViewById<RecyclerView>(R.id.mealsRv)!!.getChildAt(0)
            .findViewById<TextView>(R.id.time)!!).text.toString())
        // "week" matches the only plan; "squat" then matches none, which leaves the list empty or
        // hidden.
        screen.search("week")
        assertEquals(listOf("Week 1 plan "), screen.rows(R.id.mealsRv))
        screen.search("squat")
        host.idleUntil { screen.rows(R.id.mealsRv).isEmpty() }
        // Cleared before each tab switch so a filter does not carry over.
        screen.search("")

        screen.findViewById<View>(R.id.tvLikes)!!.performClick()
        host.idleUntil { screen.rows(R.id.workoutRv) == listOf("Strength ") }
        // The partial, lower-case "stren" still matches "Strength ", so search matches part of the
        // shown title and ignores case.
        screen.search("stren")
        host.idleUntil { screen.rows(R.id.workoutRv) == listOf("Strength ") }
        screen.search("squat")
        host.idleUntil { screen.rows(R.id.workoutRv).isEmpty() }
        screen.search("")

        screen.findViewById<View>(R.id.tvCompleted)!!.performClick()
        host.idleUntil { screen.rows(R.id.workoutRv) == listOf("Lunchtime Walk ") }
        screen.search("lunch")
        host.idleUntil { screen.rows(R.id.workoutRv) == listOf("Lunchtime Walk ") }

        // Tapping homell on a completed row opens the details activity.
        screen.findViewById<RecyclerView>(R.id.workoutRv)!!.getChildAt(0).findViewById<View>(R.id.homell)!!.performClick()
        val details = host.next(main)
        assertEquals(WorkoutDetailsActivity::class.java, details.javaClass)
        // A completed workout opens without the save, logs, favourite or mark controls.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE),
            listOf(R.id.save_workout, R.id.llworkoutlogs, R.id.imgFav, R.id.tvMark).map { details.findViewById<View>(it)!!.visibility })
    }

    @Test
    fun theCalendarListsTheWorkoutsLoggedOnTheTappedDayAndOpensOne() {
        // Today's date, so the activity falls in the month the calendar opens on.
        val today = LocalDate.now().toString()
        synchronized(host.server.store()) {
            // An activity logged today for client 5002 gives the calendar a day to mark and the
            // event list a row.
            host.server.store().activities.add(Store.Activity().apply {
                id = "1201"; client_id = "5002"; date = today; activity_name = "Evening Run"; calories_burned = "410"
                heart_rate = "141"; source = "Polar Beat"; steps = "5200"; duration = "00:30:00"
            })
        }
        val main = main()
        val screen = main.workouts(R.id.tvAccount, "AccountFragment")
        screen.findViewById<View>(R.id.rightImage)!!.performClick()
        // The calendar is picked from the shown dialogs by its datePicker, since other dialogs may
        // be showing too.
        val calendar: Dialog = ShadowDialog.getShownDialogs().single { it.findViewById<View>(R.id.datePicker) != null }
        val grid = calendar.findViewById<GridView>(R.id.gridview)!!
        // indexOf with today's ISO string gives today's cell position in the grid.
        val day = CalendarAdapter.dayString.indexOf(today)
        // The date_icon marker appears once the day's logged activities have loaded.
        host.idleUntil { grid.adapter.getView(day, null, grid).findViewById<View>(R.id.date_icon)!!.visibility == View.VISIBLE }

        // Selects the day through the grid's item click, as a tap on the cell would.
        grid.performItemClick(grid.adapter.getView(day, null, grid), day, 0)
        // tv_search closes the calendar and opens the day's event list.
        calendar.findViewById<View>(R.id.tv_search)!!.performClick()
        assertTrue(!calendar.isShowing)
        host.idleUntil { main.supportFragmentManager.findFragmentByTag("FitbitEventsFragment")?.view != null }
        val events = main.supportFragmentManager.findFragmentByTag("FitbitEventsFragment")!!.requireView()
        host.idleUntil { events.rows(R.id.eventRv).isNotEmpty() }
        assertEquals(listOf("Evening Run "), events.rows(R.id.eventRv))
        val row = events.findViewById<RecyclerView>(R.id.eventRv)!!.getChildAt(0)
        // The event row labels each figure, and the date is shown as stored.
        assertEquals(listOf("Avg heart rate: 141 bpm", "410 kcal", "5200 steps", "Duration: 00:30:00", today, "Source: Polar Beat"),
            listOf(R.id.tvheart, R.id.cal, R.id.tvSteps, R.id.tvDuration, R.id.tvDate, R.id.tvSource)
                .map { row.findViewById<TextView>(it)!!.text.toString() })

        row.findViewById<View>(R.id.llparent)!!.performClick()
        host.idleUntil { main.supportFragmentManager.findFragmentByTag("EventDetailsFragment")?.view != null }
        val event = main.supportFragmentManager.findFragmentByTag("EventDetailsFragment")!!.requireView()
        // The detail screen shows the raw values, with bpm kept only on heart rate.
        assertEquals(listOf("Evening Run", "410", "141 bpm", "Polar Beat", today),
            listOf(R.id.type, R.id.tv_calories, R.id.tv_heartrate, R.id.source, R.id.tv_date).map { event.findViewById<TextView>(it)!!.text.toString() })
    }

    @Test
    fun openedFromIntegrationsBackReturnsToIntegrations() {
        val main = main()
        main.workouts(R.id.tvIntegration, "IntegrationsFragment")
        // Back goes through the dispatcher, as the system back button would.
        main.onBackPressedDispatcher.onBackPressed()
        host.idleUntil { main.supportFragmentManager.findFragmentByTag("ViewWorkoutsFragment") == null }
        // The workouts screen was pushed over Integrations, so popping it leaves Integrations on
        // top.
        assertEquals(IntegrationsFragment::class.java, main.supportFragmentManager.findFragmentById(R.id.fl_fragment)!!.javaClass)
    }
}
