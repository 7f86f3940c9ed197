/*
 * Reaches the incentive points log through the Home menu, Corporate Wellness and its table view,
 * then checks the row order and the title search. top() and view() always read the current
 * fragment in fl_fragment, so they follow each navigation. shown() turns each laid-out row into
 * "date | title | points" for comparison.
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ViewPointsLogsFragmentTest {

    @get:Rule
    val host = AppHost()

    /**
     * Set inside the test before top() is called; lateinit throws if a helper runs first.
     */
    private lateinit var main: MainActivity

    private fun top(): Fragment = main.supportFragmentManager.findFragmentById(R.id.fl_fragment)!!

    private fun view(id: Int): View = top().requireView().findViewById(id)!!

    private fun shown() = (view(R.id.rvLogsData) as RecyclerView).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.map { row ->
            listOf(R.id.tvDateLog, R.id.tvTitleLog, R.id.tvPointsLog).joinToString(" | ") { row.findViewById<TextView>(it)!!.text }
        }
    }

    @Test
    fun theLogListsEarnedPointsNewestFirstAndSearchFiltersByTitle() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002").commit()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.idleUntil { top() is HomeFragment }
        view(R.id.menu).performClick()
        // The tv3 entry in the menu dialog opens Corporate Wellness.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv3)!!.performClick()
        host.idleUntil { top() is CorporateWellnessFragment }
        view(R.id.tableTvView).performClick()
        // The wait is for three rows, not only the fragment, since the log loads after the screen
        // appears.
        host.idleUntil { top() is ViewPointsLogsFragment && shown().size == 3 }

        assertEquals("Incentive Points Log", (view(R.id.tvTitle) as TextView).text)
        // Expected newest first by date.
        val all = listOf(
            "2024-05-05 | Complete 4 workouts | 10",
            "2024-05-02 | Drink 8 glasses of water | 10",
            "2024-05-01 | Welcome bonus | 100",
        )
        assertEquals(all, shown())

        (view(R.id.etSearch) as EditText).setText("water")
        // "water" matches only one title, so one row remains.
        host.idleUntil { shown().size == 1 }
        assertEquals(listOf(all[1]), shown())

        (view(R.id.etSearch) as EditText).setText("")
        // Clearing the search restores all three rows in the same order.
        host.idleUntil { shown() == all }
    }
}
