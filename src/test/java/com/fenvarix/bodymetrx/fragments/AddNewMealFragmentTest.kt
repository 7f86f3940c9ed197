/*
 * Drives the app from Home through Calories and the breakfast search to one food's detail screen,
 * then checks what logging that food sends to the server and what the screens show afterwards.
 * Each test starts at foodScreen, which saves the login preferences, builds MainActivity and
 * clicks through fragments found by tag. It waits with host.idleUntil after every step that loads
 * over the network. Meals land in the server's store, which the tests read under synchronized, and
 * sometimes lock or alter, so the server thread and the test never touch it at the same moment.
 */
package com.fenvarix.bodymetrx.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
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
import org.robolectric.android.controller.ActivityController
import java.time.LocalDate
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class AddNewMealFragmentTest {

    @get:Rule
    val host = AppHost()

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    /**
     * Flattens the view tree depth first, each view before its children, so first() below finds
     * the earliest match in layout order.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun View.withText(text: String) = all().first { it is TextView && it.text.toString() == text }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Null while no fragment with that tag exists or its view is not yet created, which is what
     * the idleUntil polls rely on.
     */
    private fun screen(tag: String) = main.supportFragmentManager.findFragmentByTag(tag)?.view

    /** Home, Calories, "+ Add Breakfast", a search for [query], then its first food. */
    private fun foodScreen(query: String): View {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002").commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
        host.idleUntil { screen("HomeFragment") != null }
        screen("HomeFragment")!!.withText("Calories").performClick()
        // Waiting for tvResult to fill, not just for the fragment to appear, makes sure the day's
        // data has loaded before the next click.
        host.idleUntil { screen("CaloriesFragment")?.text(R.id.tvResult)?.isNotEmpty() == true }
        screen("CaloriesFragment")!!.withText("+ Add Breakfast").performClick()
        host.idleUntil { screen("AddMealFragment") != null }
        val results = screen("AddMealFragment")!!.findViewById<RecyclerView>(R.id.searchMealsRv)!!
        screen("AddMealFragment")!!.findViewById<EditText>(R.id.et_search)!!.setText(query)
        host.idleUntil { results.childCount > 0 }
        // The dots control on the first result row, not the row itself, opens the food's detail
        // screen.
        results.getChildAt(0).findViewById<View>(R.id.dots)!!.performClick()
        host.idleUntil { screen("AddNewMealFragment") != null }
        return screen("AddNewMealFragment")!!
    }

    /**
     * Reads the count under the store's lock because the server thread adds to the same list.
     */
    private fun meals() = host.server.store().let { synchronized(it) { it.meals.size } }

    @Test
    fun aFoodWithoutAServingSizeIsLoggedTimesItsQuantityAndLogAndAddMoreGoesBackToTheSearch() {
        val food = foodScreen("bananas")
        val results = screen("AddMealFragment")!!.findViewById<RecyclerView>(R.id.searchMealsRv)!!
        assertEquals(listOf("Bananas, ripe and slightly ripe, raw", "", "97.0kcal"),
            listOf(R.id.foodNameTv, R.id.foodServingSizeValueTv, R.id.foodCaloriesValueTv).map { food.text(it) })
        // Two clicks on plus from the starting quantity of 1 give 3.
        repeat(2) { food.findViewById<View>(R.id.plusTv)!!.performClick() }
        assertEquals("3", food.text(R.id.quantityValueTv))
        food.findViewById<View>(R.id.logAddMore)!!.performClick()

        // Log and add more closes the detail screen and goes back to the search, whose results
        // must stay visible.
        host.idleUntil { screen("AddNewMealFragment") == null }
        assertEquals(View.VISIBLE, results.visibility)
        assertEquals("Bananas, ripe and slightly ripe, raw ", results.getChildAt(0).text(R.id.title))
        val meal = host.server.store().let { synchronized(it) { it.meals.last() } }
        // With no serving size, the stored calories are quantity times the single value: 3 × 97.0
        // = 291.00, kept with two decimals.
        assertEquals(listOf(LocalDate.now().toString(), "breakfast", "Bananas, ripe and slightly ripe, raw", "", "3", "291.00"),
            listOf(meal.date, meal.meal_type, meal.title, meal.serving_size, meal.quantity, meal.calories))
        val calories = screen("CaloriesFragment")!!
        host.idleUntil { calories.findViewById<RecyclerView>(R.id.breakfastRv)!!.childCount == 1 }
        assertEquals("291.00 calories", calories.findViewById<RecyclerView>(R.id.breakfastRv)!!.getChildAt(0).text(R.id.des))
        // The consumed line drops the decimals of 291.00.
        assertEquals(listOf("291 calories consumed from", "69g"),
            listOf(R.id.tv1cal, R.id.tvCarboValue).map { calories.text(it) })
    }

    @Test
    fun aServerFaultWhileLoggingLeavesTheFoodOnScreenToLogAgain() {
        val food = foodScreen("oatmeal")
        // The server fails to store meals and answers 500 with a plain-text body.
        host.server.store().let { synchronized(it) { it.meals = Collections.unmodifiableList(it.meals) } }
        food.findViewById<View>(R.id.log)!!.performClick()
        host.idleUntil { host.server.requests().any { it.endsWith("/add_new_meal") } }
        // The sleep lets the failed reply arrive on the network thread, and the idle that follows
        // runs whatever it posts to the main thread. Only then is it known that the screen stayed.
        Thread.sleep(300)
        host.idleUntil { true }
        // The same view instance shows that the fragment was neither replaced nor popped.
        assertEquals(food, screen("AddNewMealFragment"))
    }

    @Test
    fun turningThePhoneWhileAFoodIsLoggedDoesNotCrashTheApp() {
        // crashesDuring collects any throwable raised while the block runs, so an empty list means
        // nothing crashed.
        assertEquals(emptyList<Throwable>(), host.crashesDuring {
            val food = foodScreen("oatmeal")
            val stored = meals()
            // Holding the store's lock across both the click and the recreate puts the turn before
            // the server can store the meal.
            synchronized(host.server.store()) {
                // The server answers the log only after the phone has been turned.
                food.findViewById<View>(R.id.log)!!.performClick()
                main = controller.recreate().get()
            }
            // A rising count shows the request was served once the lock was released. The sleep
            // then gives the late reply time to reach the recreated screen.
            host.idleUntil { meals() > stored }
            Thread.sleep(500)
        })
    }
}
