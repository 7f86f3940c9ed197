/*
 * Tests meal plan details reached from the Account tab: the details screen, opening its PDF in
 * WebViewLoadActivity, and archiving a plan and then taking it out of the archive. mealPlans sets
 * main and returns the ViewMealPlansFragment after tapping a tab. The Fragment extensions read
 * that fragment's list through its MealsAdapter, and open taps a row by its title. archived reads
 * is_archive from the server's Store.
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
import com.fenvarix.bodymetrx.WebViewLoadActivity
import com.fenvarix.bodymetrx.adapters.MealsAdapter
import com.mindev.mindev_pdfviewer.MindevPDFViewer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MealPlanDetailsFragmentTest {

    @get:Rule
    val host = AppHost()

    private lateinit var main: MainActivity

    /** The client's Account tab, "meal plans", then the given tab. */
    private fun mealPlans(tab: Int): Fragment {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002").commit()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tvAccount)!!.performClick()
        host.idleUntil { top() is AccountFragment }
        top().click(R.id.llViewmeal)
        host.idleUntil { top() is ViewMealPlansFragment }
        val plans = top()
        plans.click(tab)
        return plans
    }

    private fun top() = main.supportFragmentManager.findFragmentById(R.id.fl_fragment)!!

    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id)!!.performClick()

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString().trim()

    private fun Fragment.list() = requireView().findViewById<RecyclerView>(R.id.mealsRv)!!

    /**
     * Reads the titles from the adapter's data rather than from laid-out rows, so every item
     * counts; a list that is not visible counts as empty.
     */
    private fun Fragment.rows(): List<String> = if (list().visibility != View.VISIBLE) emptyList()
        else (list().adapter as MealsAdapter).workoutList.map { it.meal_title }

    /** Taps the shown row with this title and waits for the details. */
    private fun Fragment.open(title: String): Fragment {
        // Looks the row up again by adapter position on each call, since the view holder exists
        // only once the list has laid out that position.
        val row = { list().findViewHolderForAdapterPosition(rows().indexOf(title))?.itemView }
        // Qualified because inside a Fragment extension a plain host resolves to the fragment's
        // own host, not this test's rule.
        this@MealPlanDetailsFragmentTest.host.idleUntil { row() != null }
        row()!!.performClick()
        this@MealPlanDetailsFragmentTest.host.idleUntil { top() is MealPlanDetailsFragment }
        return top()
    }

    private fun archived(id: String) = synchronized(host.server.store()) { host.server.store().plans.first { it.id == id }.is_archive }

    @Test
    fun aPlanShowsItsDetailsAndItsPdfOpensInTheViewer() {
        val details = mealPlans(R.id.tvMeal).open("High-protein week")
        assertEquals("meal plans", details.text(R.id.tvTitle))
        assertEquals("High-protein week", details.text(R.id.title))
        assertEquals("Three meals and two snacks a day.", details.text(R.id.des))
        assertEquals("04.20.2024", details.text(R.id.time))

        details.click(R.id.tvPdf)
        val viewer = host.next(main) as WebViewLoadActivity
        assertEquals("High-protein week", viewer.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        val pdf = viewer.findViewById<MindevPDFViewer>(R.id.pdf)!!
        // Waits until the viewer has a renderer, then compares the file it rendered with the
        // served guide.pdf byte for byte.
        host.idleUntil { pdf.pdfRendererCore != null }
        assertArrayEquals(File("stubs/server/files/guide.pdf").readBytes(), pdf.pdfRendererCore!!.file.readBytes())
    }

    @Test
    fun archivingAPlanMovesItToTheArchiveAndArchivingItThereTakesItOut() {
        val plans = mealPlans(R.id.tvMeal)
        plans.open("High-protein week").click(R.id.tvArchive)
        // Archiving returns to the same plans fragment instance (===), whose active list is then
        // empty, and plan 401's is_archive becomes "1".
        host.idleUntil { top() === plans && plans.rows().isEmpty() && archived("401") == "1" }

        // tvArchive on the plans screen shows the archive list, which now holds both plans.
        // Archiving the plan from there removes it from the archive, and is_archive returns to
        // "0".
        plans.click(R.id.tvArchive)
        host.idleUntil { plans.rows() == listOf("High-protein week", "Winter plan") }
        plans.open("High-protein week").click(R.id.tvArchive)
        host.idleUntil { top() === plans && plans.rows() == listOf("Winter plan") }
        assertEquals("0", archived("401"))
    }
}
