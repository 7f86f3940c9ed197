/*
 * Tests the add-meal flow, reached from Home through the Calories tile and one of the Calories
 * screen's "+ Add" buttons, with meals kept in the stub server's store for client 5002. eaten()
 * seeds past meals, stored() reads back one day's meals as "type title", and the view helpers
 * flatten layouts, find views by text and render list rows as strings. Tests cover picking a
 * frequent or recent meal, repeating yesterday's meals of one type, and logging a searched food
 * with its nutrients. They also cover a German locale, brand display in reused search rows, and
 * rotating during a pending search. addMealScreen assigns controller and main, so screen() works
 * only after it has run.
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
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import com.fenvarix.bodymetrx.stubserver.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class AddMealFragmentTest {

    @get:Rule
    val host = AppHost()

    private val today = LocalDate.now()
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    /**
     * Writes a meal straight into the store under its lock, with fixed crabs, proteins and fat, so
     * the screen can see it only through the server. The date is stored in ISO form from
     * LocalDate.toString, for example 2024-05-01.
     */
    private fun eaten(date: LocalDate, type: String, title: String, serving: String, calories: String, time: String) {
        val store = host.server.store()
        synchronized(store) {
            store.meals.add(Store.Meal().apply {
                meal_id = store.newId(); client_id = "5002"; this.title = title; serving_size = serving; quantity = "1"
                this.calories = calories; crabs = "10"; proteins = "4"; fat = "2"; meal_type = type; this.time = time
                this.date = date.toString()
            })
        }
    }

    /**
     * Only client 5002's meals on the given day, in store order, each as for example "lunch soup".
     */
    private fun stored(date: LocalDate) = host.server.store().let { store ->
        synchronized(store) { store.meals.filter { it.client_id == "5002" && it.date == date.toString() }.map { "${it.meal_type} ${it.title}" } }
    }

    /**
     * Lists the view itself and then all its descendants depth-first, in child order.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun View.withText(text: String) = all().first { it is TextView && it.text.toString() == text }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Renders the list's laid-out rows as title, a bar and the description. The row texts supply
     * the spacing, giving for example "porridge | 1.00bowl, 150kcal ".
     */
    private fun View.rows(id: Int) = findViewById<RecyclerView>(id)!!.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.map { "${it.text(R.id.title)}| ${it.text(R.id.des)}" }
    }

    /**
     * Returns null until the tagged fragment has created its view, which makes it usable as a wait
     * condition.
     */
    private fun screen(tag: String) = main.supportFragmentManager.findFragmentByTag(tag)?.view

    /** Home, its Calories tile, then the Calories screen's "+ Add <meal>" button. */
    private fun addMealScreen(button: String): View {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002").commit()
        // The controller is kept so a test can recreate the activity later.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
        host.idleUntil { screen("HomeFragment") != null }
        screen("HomeFragment")!!.withText("Calories").performClick()
        // A non-empty tvResult shows that the Calories screen has loaded its day before the add
        // button is pressed.
        host.idleUntil { screen("CaloriesFragment")?.text(R.id.tvResult)?.isNotEmpty() == true }
        screen("CaloriesFragment")!!.withText(button).performClick()
        host.idleUntil { screen("AddMealFragment") != null }
        return screen("AddMealFragment")!!
    }

    private fun confirmation(): android.app.Dialog {
        // Only a showing dialog whose layout contains tvTitle qualifies, so a progress dialog
        // showing at the same time is not taken for the confirmation.
        host.idleUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.tvTitle) != null } == true }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun aMealFromTheFrequentListIsAddedToTheShownDayOnceConfirmed() {
        // Toast was eaten twice and porridge once on earlier days. The default list puts porridge,
        // eaten most recently, above toast, while the frequent list must put toast first.
        eaten(today.minusDays(3), "breakfast", "toast", "1.00slice", "80", "07:00:00")
        eaten(today.minusDays(2), "breakfast", "toast", "1.00slice", "80", "07:00:00")
        eaten(today.minusDays(1), "breakfast", "porridge", "1.00bowl", "150", "08:00:00")
        val addMeal = addMealScreen("+ Add Breakfast")
        assertEquals("Add Breakfast", addMeal.text(R.id.tv_day))
        assertEquals(today.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy")), addMeal.text(R.id.tv_date))
        host.idleUntil { addMeal.rows(R.id.mealsRv).isNotEmpty() }
        assertEquals(listOf("porridge | 1.00bowl, 150kcal ", "toast | 1.00slice, 80kcal "), addMeal.rows(R.id.mealsRv).take(2))

        addMeal.findViewById<View>(R.id.tv_frequent)!!.performClick()
        host.idleUntil { addMeal.rows(R.id.mealsRv).first().startsWith("toast") }
        addMeal.findViewById<RecyclerView>(R.id.mealsRv)!!.getChildAt(0).findViewById<View>(R.id.dots)!!.performClick()
        val confirm = confirmation()
        assertEquals("Add Meal", confirm.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertTrue(confirm.findViewById<TextView>(R.id.tvDesctxt)!!.text.endsWith("toast\n1.00slice\n80 Calories"))
        // Confirming stores the meal under today's date and returns to the Calories screen, whose
        // breakfast list then shows it.
        confirm.findViewById<View>(R.id.tvadd)!!.performClick()

        host.idleUntil { screen("AddMealFragment") == null && screen("CaloriesFragment")!!.rows(R.id.breakfastRv).isNotEmpty() }
        assertEquals("Your meal has been added.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("breakfast toast"), stored(today))
        assertEquals(listOf("toast | 80 calories"), screen("CaloriesFragment")!!.rows(R.id.breakfastRv))
    }

    @Test
    fun repeatingYesterdayCopiesThatMealToTheShownDayOrSaysThereWasNone() {
        // Yesterday holds two lunches and one dinner, so repeating lunch must copy only soup and
        // bread, in that order.
        eaten(today.minusDays(1), "lunch", "soup", "1.00bowl", "200", "12:00:00")
        eaten(today.minusDays(1), "lunch", "bread", "1.00slice", "80", "12:05:00")
        eaten(today.minusDays(1), "dinner", "pasta", "1.00plate", "600", "19:00:00")
        val addMeal = addMealScreen("+ Add Lunch")
        addMeal.findViewById<View>(R.id.cal_header)!!.performClick()
        val repeat = confirmation()
        assertEquals("Repeat yesterdays lunch?", repeat.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        repeat.findViewById<View>(R.id.tvadd)!!.performClick()
        host.idleUntil { screen("AddMealFragment") == null && screen("CaloriesFragment")!!.rows(R.id.lunchRv).size == 2 }
        assertEquals(listOf("lunch soup", "lunch bread"), stored(today))
        assertEquals(listOf("soup | 200 calories", "bread | 80 calories"), screen("CaloriesFragment")!!.rows(R.id.lunchRv))

        screen("CaloriesFragment")!!.withText("+ Add Snack").performClick()
        host.idleUntil { screen("AddMealFragment") != null }
        // No snack was eaten yesterday, so confirming the repeat only shows a toast. The sleep
        // below lets any stray request land before the store is checked as unchanged.
        screen("AddMealFragment")!!.findViewById<View>(R.id.cal_header)!!.performClick()
        confirmation().findViewById<View>(R.id.tvadd)!!.performClick()
        assertEquals("You did't add any meals for snack yesterday.", ShadowToast.getTextOfLatestToast())
        Thread.sleep(200)
        assertEquals(listOf("lunch soup", "lunch bread"), stored(today))
    }

    @Test
    fun aSearchedFoodIsLoggedWithItsNutrientsAndCountsInTheDay() {
        val addMeal = addMealScreen("+ Add Dinner")
        // Typing runs a food search, and while results are shown the regular meal list is hidden.
        addMeal.findViewById<EditText>(R.id.et_search)!!.setText("oatmeal")
        host.idleUntil { addMeal.findViewById<RecyclerView>(R.id.searchMealsRv)!!.childCount > 0 }
        assertEquals(View.GONE, addMeal.findViewById<View>(R.id.mealsRv)!!.visibility)
        assertEquals(listOf("APPLE CINNAMON OATMEAL | 43.00g, 160.0kcal"), addMeal.rows(R.id.searchMealsRv))
        addMeal.findViewById<RecyclerView>(R.id.searchMealsRv)!!.getChildAt(0).findViewById<View>(R.id.dots)!!.performClick()

        host.idleUntil { screen("AddNewMealFragment") != null }
        val food = screen("AddNewMealFragment")!!
        assertEquals(listOf("dinner", "APPLE CINNAMON OATMEAL", "43.00g", "160.0kcal"),
            listOf(R.id.tv_date, R.id.foodNameTv, R.id.foodServingSizeValueTv, R.id.foodCaloriesValueTv).map { food.text(it) })
        // One plus tap and two minus taps must end at a quantity of 1.
        for (tap in listOf(R.id.plusTv, R.id.minusTv, R.id.minusTv)) food.findViewById<View>(tap)!!.performClick()
        assertEquals("1", food.text(R.id.quantityValueTv))
        food.findViewById<View>(R.id.log)!!.performClick()

        host.idleUntil { screen("AddNewMealFragment") == null && screen("CaloriesFragment")?.rows(R.id.dinnerRv)?.isNotEmpty() == true }
        assertEquals("Your meal has been added.", ShadowToast.getTextOfLatestToast())
        val meal = host.server.store().let { synchronized(it) { it.meals.last() } }
        // Nutrients are stored with two decimals, so the result's 160.0kcal becomes "160.00",
        // beside crabs 31.00, proteins 4.00 and fat 2.50 for a quantity of 1.
        assertEquals(listOf(today.toString(), "dinner", "APPLE CINNAMON OATMEAL", "43.00g", "1", "160.00", "31.00", "4.00", "2.50"),
            listOf(meal.date, meal.meal_type, meal.title, meal.serving_size, meal.quantity, meal.calories, meal.crabs, meal.proteins, meal.fat))
        val calories = screen("CaloriesFragment")!!
        host.idleUntil { calories.text(R.id.tvResult).isNotEmpty() }
        assertEquals(listOf("APPLE CINNAMON OATMEAL | 160.00 calories"), calories.rows(R.id.dinnerRv))
        // The day's total is shown as a whole number of calories.
        assertEquals("160 calories consumed from", calories.text(R.id.tv1cal))
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun onAGermanPhoneMealsGoToTheShownDayWithReadableAmounts() {
        eaten(today.minusDays(2), "snack", "almonds", "28.00g", "170", "16:00:00")
        val addMeal = addMealScreen("+ Add Snack")
        host.idleUntil { addMeal.rows(R.id.mealsRv).isNotEmpty() }
        addMeal.findViewById<RecyclerView>(R.id.mealsRv)!!.getChildAt(0).findViewById<View>(R.id.dots)!!.performClick()
        confirmation().findViewById<View>(R.id.tvadd)!!.performClick()
        host.idleUntil { screen("AddMealFragment") == null }
        assertEquals(listOf("snack almonds"), stored(today))

        screen("CaloriesFragment")!!.withText("+ Add Snack").performClick()
        host.idleUntil { screen("AddMealFragment") != null }
        screen("AddMealFragment")!!.findViewById<EditText>(R.id.et_search)!!.setText("yogurt")
        host.idleUntil { screen("AddMealFragment")!!.findViewById<RecyclerView>(R.id.searchMealsRv)!!.childCount > 0 }
        screen("AddMealFragment")!!.findViewById<RecyclerView>(R.id.searchMealsRv)!!.getChildAt(0).findViewById<View>(R.id.dots)!!.performClick()
        host.idleUntil { screen("AddNewMealFragment") != null }
        screen("AddNewMealFragment")!!.findViewById<View>(R.id.log)!!.performClick()
        host.idleUntil { screen("CaloriesFragment")?.rows(R.id.snackRv)?.size == 2 }
        assertEquals(listOf("snack almonds", "snack PLAIN GREEK YOGURT"), stored(today))
        // Matching by prefix keeps the check independent of row order in the snack list.
        assertEquals("PLAIN GREEK YOGURT | 90.00 calories", screen("CaloriesFragment")!!.rows(R.id.snackRv).first { it.startsWith("PLAIN") })
    }

    @Test
    fun aFoodWithoutABrandShowsNoneInTheRowThatListedABrandedOne() {
        val addMeal = addMealScreen("+ Add Breakfast")
        val results = addMeal.findViewById<RecyclerView>(R.id.searchMealsRv)!!
        addMeal.findViewById<EditText>(R.id.et_search)!!.setText("oatmeal")
        host.idleUntil { results.childCount > 0 }
        // The RecyclerView reuses the row that showed a brand, so its brandName must be hidden for
        // the unbranded banana result.
        assertEquals("harvest mill", results.getChildAt(0).text(R.id.brandName))
        addMeal.findViewById<EditText>(R.id.et_search)!!.setText("bananas")
        host.idleUntil { results.getChildAt(0).text(R.id.title).startsWith("Bananas") }
        assertEquals(View.GONE, results.getChildAt(0).findViewById<View>(R.id.brandName)!!.visibility)
    }

    @Test
    fun turningThePhoneWhileASearchIsAnsweredDoesNotCrashTheApp() {
        // The assertion expects host.crashesDuring to report no throwables for the whole block.
        assertEquals(emptyList<Throwable>(), host.crashesDuring {
            val addMeal = addMealScreen("+ Add Dinner")
            // Waits until the loading dialogs have closed, so the progress dialog found below
            // belongs to the search.
            host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing != true }
            synchronized(host.server.store()) {
                // The server answers the search only after the phone has been turned.
                addMeal.findViewById<EditText>(R.id.et_search)!!.setText("oatmeal")
                host.idleUntil { (ShadowDialog.getLatestDialog() as? CustomProgressDialog)?.isShowing == true }
                // Recreating replaces main with a new activity while the old screen's search is
                // still waiting for its answer.
                main = controller.recreate().get()
            }
            // The search request is recorded only after the lock above is released.
            host.idleUntil { host.server.requests().any { it.endsWith("/fdc/v1/foods/search") } }
            // Leaves time for the delayed answer to reach the replaced screen before the block
            // ends.
            Thread.sleep(500)
        })
    }
}
