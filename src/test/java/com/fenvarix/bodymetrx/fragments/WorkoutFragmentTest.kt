/*
 * Drives the app from launch through the home screen's Workout tile to the workout list, and
 * checks the rows' titles, favourite hearts and taps against the stub server behind AppHost.
 * program() writes client_id 5002, slc_id 9002 and the key "false" into the default preferences,
 * builds MainActivity, and then waits with host.idleUntil for each fragment's view and for three
 * list rows. The test clicks a heart, waits for its icon to change, and only then reads the
 * server's stored favourites for client 5002.
 */
package com.fenvarix.bodymetrx.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvarix.bodymetrx.AppHost
import com.fenvarix.bodymetrx.MainActivity
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.WorkoutDetailsActivity
import com.fenvarix.bodymetrx.model.WorkoutDataVo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class WorkoutFragmentTest {

    @get:Rule
    val host = AppHost()

    private fun program(): Pair<MainActivity, RecyclerView> {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.idleUntil { main.supportFragmentManager.findFragmentByTag("HomeFragment")?.view != null }
        withText(main.supportFragmentManager.findFragmentByTag("HomeFragment")!!.requireView(), "Workout").performClick()
        host.idleUntil { main.supportFragmentManager.findFragmentByTag("WorkoutFragment")?.view != null }
        val list = main.supportFragmentManager.findFragmentByTag("WorkoutFragment")!!.requireView()
            .findViewById<RecyclerView>(R.id.workoutRv)!!
        host.idleUntil { list.childCount == 3 }
        return main to list
    }

    private fun withText(view: View, text: String): View = when {
        view is TextView && view.text.toString() == text -> view
        // This is a depth-first search: a child subtree without the text throws, runCatching turns
        // that into null so the next child is tried, and firstNotNullOf throws once no child
        // matches.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { withText(view.getChildAt(it), text) }.getOrNull() }
        else -> throw NoSuchElementException(text)
    }

    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * Robolectric's shadow records which drawable resource the image was created from, so the
     * heart can be compared with R.drawable ids.
     */
    private fun RecyclerView.heart(i: Int) = shadowOf(row(i).findViewById<ImageView>(R.id.imgFav)!!.drawable).createdFromResId

    /**
     * The ids are copied while holding the store's monitor, so a change made under the same lock
     * cannot interleave with the copy.
     */
    private fun favourites() = synchronized(host.server.store()) { host.server.store().favourites["5002"]!!.toSet() }

    @Test
    fun theHomeTileShowsTheProgramWhoseHeartsFavouriteAndWhoseRowsOpenTheWorkout() {
        val (main, list) = program()
        assertEquals(listOf("Barbell Squat ", "Push-up ", "Jump Rope "),
            (0..2).map { list.row(it).findViewById<TextView>(R.id.title)!!.text.toString() })
        assertEquals(listOf(R.drawable.heart_white, R.drawable.heart_plain), listOf(list.heart(0), list.heart(1)))

        // Row 1 starts plain, so clicking it adds 102 to the stored 101; clicking row 0 below then
        // removes 101.
        list.row(1).findViewById<View>(R.id.imgFav)!!.performClick()
        host.idleUntil { list.heart(1) == R.drawable.heart_white }
        assertEquals(setOf("101", "102"), favourites())

        list.row(0).findViewById<View>(R.id.imgFav)!!.performClick()
        host.idleUntil { list.heart(0) == R.drawable.heart_plain }
        assertEquals(setOf("102"), favourites())

        list.row(2).findViewById<View>(R.id.homell)!!.performClick()
        val details = shadowOf(main).nextStartedActivity
        assertEquals(WorkoutDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("103", (details.getSerializableExtra("data") as WorkoutDataVo).id)
        assertEquals(false, details.getBooleanExtra("isFrom", true))
    }
}
