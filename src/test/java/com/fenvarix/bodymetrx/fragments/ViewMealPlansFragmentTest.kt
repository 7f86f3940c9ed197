/*
 * Opens the client's meal plans from the Account tab and checks the macro targets, the per-tab
 * plan lists and the search filter. mealPlans() seeds client preferences and returns the fragment
 * in fl_fragment once it is a ViewMealPlansFragment. rows() reads one text field from every
 * laid-out row and treats a hidden list as empty.
 */
package com.fenvarix.bodymetrx.fragments

import android.view.View
import android.widget.EditText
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
class ViewMealPlansFragmentTest {

    @get:Rule
    val host = AppHost()

    /** The client's Account tab, then "meal plans". */
    private fun mealPlans(): Fragment {
        // There is no staff flag here, so the app runs as client 5002.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tvAccount)!!.performClick()
        host.idleUntil { main.top() is AccountFragment }
        main.top().requireView().findViewById<View>(R.id.llViewmeal)!!.performClick()
        host.idleUntil { main.top() is ViewMealPlansFragment }
        return main.top()
    }

    private fun MainActivity.top() = supportFragmentManager.findFragmentById(R.id.fl_fragment)!!

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString().trim()

    /**
     * A list that is not VISIBLE yields an empty result, so an empty tab is told apart from stale
     * rows left in a hidden RecyclerView.
     */
    private fun Fragment.rows(field: Int = R.id.title): List<String> {
        val list = requireView().findViewById<RecyclerView>(R.id.mealsRv)!!
        if (list.visibility != View.VISIBLE) return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(field)!!.text.toString().trim() }
    }

    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id)!!.performClick()

    @Test
    fun macroTargetsThenEachTabShowsItsOwnPlansAndSearchNarrowsThem() {
        val plans = mealPlans()
        // The macro figures load from the server, so the test waits for the first one before
        // reading the other two.
        host.idleUntil { plans.text(R.id.tvResult) == "250 to go" }
        assertEquals(listOf("120 to go", "70 to go"), listOf(plans.text(R.id.tvProtienResult), plans.text(R.id.tvFatResult)))

        plans.click(R.id.tvMeal)
        host.idleUntil { plans.rows() == listOf("High-protein week") }
        // Plan dates show as month.day.year separated by dots.
        assertEquals(listOf("04.20.2024"), plans.rows(R.id.time))
        assertEquals(listOf("Three meals and two snacks a day."), plans.rows(R.id.des))

        val search = plans.requireView().findViewById<EditText>(R.id.et_search)!!
        // "winter" names only the archived plan, so the current tab shows nothing. "PROTEIN" then
        // matches "High-protein week", so the search ignores case.
        search.setText("winter")
        host.idleUntil { plans.rows().isEmpty() }
        search.setText("PROTEIN")
        host.idleUntil { plans.rows() == listOf("High-protein week") }
        // Cleared before switching tabs so the filter does not hide rows of the next tab.
        search.setText("")

        plans.click(R.id.tvRecipes)
        host.idleUntil { plans.rows() == listOf("Overnight oats") }
        plans.click(R.id.tvArchive)
        host.idleUntil { plans.rows() == listOf("Winter plan") }
    }
}
