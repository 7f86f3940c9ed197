/*
 * Opens test results from the Account tab and checks each result category, the empty-category
 * message and the read-only detail view. rows() reads titles from mealsRv and returns an empty
 * list while that list is hidden. list() is looked up afresh on each call, so it follows the
 * current view.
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
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ViewTestResultFragmentTest {

    @get:Rule
    val host = AppHost()

    private lateinit var main: MainActivity

    private fun top() = main.supportFragmentManager.findFragmentById(R.id.fl_fragment)!!

    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id)!!.performClick()

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString().trim()

    private fun Fragment.list() = requireView().findViewById<RecyclerView>(R.id.mealsRv)!!

    /**
     * Hidden means no results, even if old rows remain as children.
     */
    private fun Fragment.rows(): List<String> = if (list().visibility != View.VISIBLE) emptyList()
        else (0 until list().childCount).map { list().getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString().trim() }

    @Test
    fun eachCategoryShowsItsResultsAndAResultOpensReadOnly() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002").commit()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tvAccount)!!.performClick()
        host.idleUntil { top() is AccountFragment }
        top().click(R.id.llViewResult)
        host.idleUntil { top() is ViewTestResultFragment }
        val results = top()
        assertEquals("test result", results.text(R.id.tvTitle))
        // The first category loads by default and holds one result.
        host.idleUntil { results.rows() == listOf("Body composition scan") }

        results.click(R.id.tvDscan)
        // A category with nothing shared hides the list and shows a toast instead of an empty
        // list.
        host.idleUntil { results.list().visibility == View.GONE }
        assertEquals("Nothing has been shared with you here yet.", ShadowToast.getTextOfLatestToast())

        results.click(R.id.tvPersonalmet)
        host.idleUntil { results.rows() == listOf("Resting metabolic rate") }
        // Tapping a row opens the result in the meal-plan detail screen under the same title.
        results.list().getChildAt(0).performClick()
        host.idleUntil { top() is MealPlanDetailsFragment }
        val details = top()
        assertEquals("test result", details.text(R.id.tvTitle))
        assertEquals("RMR 1450 kcal a day.", details.text(R.id.des))
        // tvArchive is hidden there, so the result cannot be acted on; that is what read-only
        // means here.
        assertEquals(View.GONE, details.requireView().findViewById<View>(R.id.tvArchive)!!.visibility)
    }
}
