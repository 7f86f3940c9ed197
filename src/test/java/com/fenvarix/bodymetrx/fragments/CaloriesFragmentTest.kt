/*
 * Checks the calorie day screen: its meal lists, macro totals, remaining amounts and pie chart,
 * plus the calendar's colouring of past days. Each test puts today's meals into the server's
 * store. openCalories then logs in through the saved preferences, opens Home, taps its Calories
 * tile and returns the Calories view once it exists. That view appears before the day's data does,
 * so tests wait on tvResult before reading anything.
 */
package com.fenvarix.bodymetrx.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvarix.bodymetrx.AppHost
import com.fenvarix.bodymetrx.MainActivity
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.customviews.CalendarAdapter
import com.fenvarix.bodymetrx.stubserver.Store
import com.github.mikephil.charting.charts.PieChart
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class CaloriesFragmentTest {

    @get:Rule
    val host = AppHost()

    /**
     * Fixed once per test so the seeded meals and the expected dates use the same day.
     */
    private val today = LocalDate.now()

    /**
     * Adds one of today's meals with its macros given as strings, the form the store keeps them
     * in.
     */
    private fun eaten(type: String, title: String, calories: String, crabs: String, proteins: String, fat: String, time: String) {
        val store = host.server.store()
        synchronized(store) {
            store.meals.add(Store.Meal().apply {
                meal_id = store.newId(); client_id = "5002"; this.title = title; serving_size = "1.00cup"; quantity = "1"
                this.calories = calories; this.crabs = crabs; this.proteins = proteins; this.fat = fat
                meal_type = type; this.time = time; date = today.toString()
            })
        }
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun View.withText(text: String) = all().first { it is TextView && it.text.toString() == text }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun View.rows(id: Int) = findViewById<RecyclerView>(id)!!.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.map { "${it.text(R.id.title)}| ${it.text(R.id.des)}" }
    }

    /**
     * Returns as soon as the view exists, not once its data has loaded; callers wait for that.
     */
    private fun openCalories(): View {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.idleUntil { main.supportFragmentManager.findFragmentByTag("HomeFragment")?.view != null }
        main.supportFragmentManager.findFragmentByTag("HomeFragment")!!.requireView().withText("Calories").performClick()
        host.idleUntil { main.supportFragmentManager.findFragmentByTag("CaloriesFragment")?.view != null }
        return main.supportFragmentManager.findFragmentByTag("CaloriesFragment")!!.requireView()
    }

    @Test
    fun theDayShowsItsMealsMacrosPieAndWhatIsLeftAndThePreviousDayItsOwn() {
        eaten("breakfast", "oatmeal", "150", "27", "5", "3", "08:00:00")
        eaten("lunch", "grilled chicken salad", "420", "12.6", "38.5", "22", "12:30:00")
        val calories = openCalories()
        host.idleUntil { calories.text(R.id.tvResult).isNotEmpty() }

        assertEquals(today.format(DateTimeFormatter.ofPattern("EEEE")), calories.text(R.id.tv_day))
        assertEquals(today.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy")), calories.text(R.id.tv_date))
        assertEquals(listOf("oatmeal | 150 calories"), calories.rows(R.id.breakfastRv))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE),
            listOf(R.id.tvBf, R.id.tvLunch, R.id.tvDinner, R.id.tvSnack).map { calories.findViewById<View>(it)!!.visibility })
        // Totals are cut, not rounded: carbs 27 + 12.6 = 39.6 show as 39g, protein 5 + 38.5 = 43.5
        // as 43g, and fat 3 + 22 = 25g.
        assertEquals(listOf("39g", "43g", "25g"), listOf(R.id.tvCarboValue, R.id.tvProtienValue, R.id.tvFatValue).map { calories.text(it) })
        // 150 + 420 = 570 calories consumed.
        assertEquals("570 calories consumed from", calories.text(R.id.tv1cal))
        assertEquals("2000 Calories", calories.text(R.id.tv2Cal))
        // Each remaining amount plus its shown total gives 250 for carbs, 120 for protein and 70
        // for fat: 39 + 211, 43 + 77 and 25 + 45.
        assertEquals(listOf("211.0 to go", "77.0 to go", "45.0 to go"),
            listOf(R.id.tvResult, R.id.tvProtienResult, R.id.tvFatResult).map { calories.text(it) })
        val pie = calories.findViewById<PieChart>(R.id.pieChart)!!.data.dataSet
        // The pie slices use the cut gram totals in carbs, protein, fat order, with the colours
        // checked next in the same order.
        assertEquals(listOf(39f, 43f, 25f), pie.entries.map { it.value })
        assertEquals(listOf(R.color.teal_700, R.color._F7BD2B, R.color.red_app).map { ContextCompat.getColor(calories.context, it) }, pie.colors)

        calories.findViewById<View>(R.id.previous_tv)!!.performClick()
        // Waiting until both the macros and the consumed line have reset shows that the previous
        // day's empty reply has been applied.
        host.idleUntil { calories.text(R.id.tvCarboValue) == "0g" && calories.text(R.id.tv1cal) == "0 calories consumed from" }
        assertEquals(today.minusDays(1).format(DateTimeFormatter.ofPattern("MMMM dd, yyyy")), calories.text(R.id.tv_date))
        assertEquals(emptyList<String>(), calories.rows(R.id.breakfastRv))
        // With nothing eaten, the pie shows a single entry of 100 instead of three zero slices.
        assertEquals(listOf(100f), calories.findViewById<PieChart>(R.id.pieChart)!!.data.dataSet.entries.map { it.value })
    }

    @Test
    @Config(qualifiers = "ar-rEG")
    fun onAPhoneWithArabicDigitsTheDayStillShowsItsMeals() {
        eaten("breakfast", "oatmeal", "150", "27", "5", "3", "08:00:00")
        val calories = openCalories()
        host.idleUntil { calories.text(R.id.tvResult).isNotEmpty() }
        assertEquals(listOf("oatmeal | 150 calories"), calories.rows(R.id.breakfastRv))
    }

    @Test
    fun theCalendarShowsTheDaysGoneByInGrey() {
        val calories = openCalories()
        calories.findViewById<View>(R.id.cal_header)!!.performClick()
        val grid = ShadowDialog.getLatestDialog().findViewById<GridView>(R.id.gridview)!!
        val yesterday = CalendarAdapter.dayString.indexOf(today.minusDays(1).toString())
        // On the first of the month, yesterday may not be in the grid, so the test is skipped
        // rather than failed.
        assumeTrue(yesterday >= 0)
        // getView builds the cell for that position, and its date text must be in the grey colour.
        val day = grid.adapter.getView(yesterday, null, grid).findViewById<TextView>(R.id.date)!!
        assertEquals(ContextCompat.getColor(calories.context, R.color._C5C5C5), day.currentTextColor)
    }
}
