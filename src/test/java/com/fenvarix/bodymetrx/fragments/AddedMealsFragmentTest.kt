/*
 * Checks the screen that lists a past day's meals, picked from the calendar dialog. Meals go
 * straight into the server's store through eaten, and openCalories opens the app on Calories.
 * history then drives the calendar from the header of whichever screen it is given. The first pick
 * replaces Calories with the day screen, and a later pick from that screen reloads it in place.
 * Rows are read as title and description, and the meal headers' visibility shows which meal types
 * the day has.
 */
package com.fenvarix.bodymetrx.fragments

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvarix.bodymetrx.AppHost
import com.fenvarix.bodymetrx.MainActivity
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.customviews.CalendarAdapter
import com.fenvarix.bodymetrx.stubserver.Store
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class AddedMealsFragmentTest {

    @get:Rule
    val host = AppHost()

    private lateinit var main: MainActivity

    /**
     * Adds a meal for client 5002 with fixed serving, quantity, time and macros, so only the day,
     * type, title and calories differ between tests.
     */
    private fun eaten(date: LocalDate, type: String, title: String, calories: String) {
        val store = host.server.store()
        synchronized(store) {
            store.meals.add(Store.Meal().apply {
                meal_id = store.newId(); client_id = "5002"; this.title = title; serving_size = "1.00bowl"; quantity = "1"
                this.calories = calories; crabs = "10"; proteins = "4"; fat = "2"; meal_type = type; time = "09:00:00"
                this.date = date.toString()
            })
        }
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Joins each visible row's title and description with "| ". The title text ends in a space, so
     * a row reads "pancakes | 350 calories".
     */
    private fun View.rows(id: Int) = findViewById<RecyclerView>(id)!!.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.map { "${it.text(R.id.title)}| ${it.text(R.id.des)}" }
    }

    private fun screen(tag: String) = main.supportFragmentManager.findFragmentByTag(tag)?.view

    /**
     * Opens the calendar from [from]'s header, turns to the next month and back, picks [day] in the
     * month grid and presses Search.
     */
    private fun history(from: View, day: LocalDate) {
        from.findViewById<View>(R.id.cal_header)!!.performClick()
        // The latest dialog is the calendar that the header click just opened.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // Going forward a month and back again must bring the grid back to the month that holds
        // day, which the lookup below relies on.
        dialog.findViewById<View>(R.id.next)!!.performClick()
        dialog.findViewById<View>(R.id.previous)!!.performClick()
        val grid = dialog.findViewById<GridView>(R.id.gridview)!!
        // dayString holds one date string per grid cell, so its index is the cell's position; a
        // day missing from the grid gives -1.
        val cell = CalendarAdapter.dayString.indexOf(day.toString())
        grid.performItemClick(grid.adapter.getView(cell, null, grid), cell, cell.toLong())
        // Before Search is pressed, the dialog shows the pick in month/day/year form.
        assertEquals(day.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")), dialog.findViewById<TextView>(R.id.tv_date)!!.text.toString())
        dialog.findViewById<View>(R.id.tv_search)!!.performClick()
        // The wait ends only when the dialog has closed and the day screen's header shows the
        // picked day with the month spelled out.
        host.idleUntil { !dialog.isShowing && screen("AddedMealsFragment")?.text(R.id.tv_date) == day.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy")) }
    }

    /** Home, then its Calories tile. */
    private fun openCalories(): ActivityController<MainActivity> {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002").commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
        host.idleUntil { screen("HomeFragment") != null }
        screen("HomeFragment")!!.all().first { it is TextView && it.text.toString() == "Calories" }.performClick()
        host.idleUntil { screen("CaloriesFragment")?.text(R.id.tvResult)?.isNotEmpty() == true }
        return controller
    }

    @Test
    fun theCalendarShowsThePickedDaysMealsAndAnotherPickThereShowsThatDay() {
        // The first and second of the current month are both in the grid the calendar opens on.
        val first = LocalDate.now().withDayOfMonth(1)
        val second = first.plusDays(1)
        eaten(first, "breakfast", "pancakes", "350")
        eaten(first, "dinner", "stew", "520")
        eaten(second, "lunch", "wrap", "410")
        openCalories()

        history(screen("CaloriesFragment")!!, first)
        val meals = screen("AddedMealsFragment")!!
        // Waiting on the dinner rows, which need the day's reply, keeps the assertions below from
        // reading empty lists.
        host.idleUntil { meals.rows(R.id.dinnerRv).isNotEmpty() }
        assertEquals(first.format(DateTimeFormatter.ofPattern("EEEE")), meals.text(R.id.tv_day))
        assertEquals(listOf("pancakes | 350 calories"), meals.rows(R.id.breakfastRv))
        assertEquals(listOf("stew | 520 calories"), meals.rows(R.id.dinnerRv))
        // Lunch is hidden because the first has no lunch, while breakfast and dinner each have one
        // meal.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE),
            listOf(R.id.tvBf, R.id.tvLunch, R.id.tvDinner).map { meals.findViewById<View>(it)!!.visibility })

        // The second pick comes from the day screen's own header and reloads that same screen, so
        // the meals view stays valid.
        history(meals, second)
        host.idleUntil { meals.findViewById<View>(R.id.tvLunch)!!.visibility == View.VISIBLE }
        assertEquals(listOf("wrap | 410 calories"), meals.rows(R.id.lunchRv))
        // The second has only the wrap, so the breakfast and dinner headers hide again.
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.tvBf, R.id.tvDinner).map { meals.findViewById<View>(it)!!.visibility })
    }

    @Test
    fun turningThePhoneWhileThePickedDayLoadsStillShowsItsMeals() {
        val first = LocalDate.now().withDayOfMonth(1)
        eaten(first, "breakfast", "pancakes", "350")
        val controller = openCalories()
        // Holding the lock across the pick and the recreate keeps the day's reply from arriving
        // until the activity has been rebuilt.
        synchronized(host.server.store()) {
            // The server answers the day's get_meals only after the phone has been turned.
            history(screen("CaloriesFragment")!!, first)
            main = controller.recreate().get()
        }
        // The fragment is looked up again because recreate builds a new view, and any view found
        // earlier is gone.
        host.idleUntil { screen("AddedMealsFragment")?.rows(R.id.breakfastRv)?.isNotEmpty() == true }
        assertEquals(listOf("pancakes | 350 calories"), screen("AddedMealsFragment")!!.rows(R.id.breakfastRv))
    }
}
