/*
 * Drives the workout details screen, reached from the home menu with preferences seeded for client
 * 5002, against the stub server. Each test opens a row through open, clicks the screen's controls,
 * waits with idleUntil until the result shows on screen, and then checks the stub's store or the
 * activity that was started. Store reads are synchronized on the store because the stub changes it
 * on its own threads.
 */
package com.fenvarix.bodymetrx

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class CorporateWorkoutDetailsActivityTest {

    @get:Rule
    val host = AppHost()

    /** Home menu, corporate wellness, then the workout row [row] (0 Desk Stretch Routine, 1 Lunchtime Walk). */
    private fun open(row: Int): Activity {
        // These are the same preference values MainActivityTest seeds. commit, not apply, makes
        // sure they are written before MainActivity reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.idleUntil { main.supportFragmentManager.findFragmentByTag("HomeFragment")?.view != null }
        main.supportFragmentManager.findFragmentByTag("HomeFragment")!!.requireView().findViewById<View>(R.id.menu)!!.performClick()
        // tv3 in the home menu dialog opens corporate wellness.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv3)!!.performClick()
        host.idleUntil { main.supportFragmentManager.findFragmentByTag("CorporateWellnessFragment")?.view != null }
        val list = main.supportFragmentManager.findFragmentByTag("CorporateWellnessFragment")!!.requireView()
            .findViewById<RecyclerView>(R.id.workoutRv)!!
        // Waits until both workout rows are bound, so getChildAt(row) is not null for row 0 or 1.
        host.idleUntil { list.childCount == 2 }
        list.getChildAt(row).findViewById<View>(R.id.homell)!!.performClick()
        // The details activity was started by main, not by the wellness fragment's own activity.
        return host.next(main)
    }

    /**
     * Throws if the stub has no entry for 5002. The result is a pair of sets: the favourites
     * first, then the completed workouts.
     */
    private fun marks() = synchronized(host.server.store()) {
        host.server.store().favourites["5002"]!!.toSet() to host.server.store().completed_workouts["5002"]!!.toSet()
    }

    @Test
    fun theWorkoutIsFavouritedAndMarkedCompletedAndBack() {
        val details = open(0)
        assertEquals("Desk Stretch", details.findViewById<TextView>(R.id.title)!!.text.toString())
        // Both views start hidden for this user, since the preferences set no isStaff.
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.save_workout, R.id.llworkoutlogs).map { details.findViewById<View>(it)!!.visibility })
        val heart = details.findViewById<ImageView>(R.id.imgFav)!!
        val mark = details.findViewById<TextView>(R.id.tvMark)!!
        assertEquals("Mark Completed", mark.text.toString())

        heart.performClick()
        // Each click waits for its answer before the next click, so marks() sees the results of
        // both. Favourites start as {101} and become {101, 151}. Completed starts as {152} and
        // becomes {152, 151}.
        host.idleUntil { shadowOf(heart.drawable).createdFromResId == R.drawable.heart_white }
        mark.performClick()
        host.idleUntil { mark.text.toString() == "Mark Uncompleted" }
        assertEquals(setOf("101", "151") to setOf("152", "151"), marks())

        // The second round undoes the first, bringing the store back to its starting sets.
        heart.performClick()
        host.idleUntil { shadowOf(heart.drawable).createdFromResId == R.drawable.heart_plain }
        mark.performClick()
        host.idleUntil { mark.text.toString() == "Mark Completed" }
        assertEquals(setOf("101") to setOf("152"), marks())
    }

    @Test
    fun theImageOpensTheAttachmentAndPlayPlaysTheVideoOrTheVideoLink() {
        val base = host.server.baseUrl()
        val stretch = open(0)
        stretch.findViewById<View>(R.id.img)!!.performClick()
        // nextStartedActivity takes the intent off the queue, so host.next below picks up the
        // player started by play and not this attachment viewer.
        assertEquals("$base/files/workout.mp4", shadowOf(stretch).nextStartedActivity.getStringExtra("url"))
        stretch.findViewById<View>(R.id.play)!!.performClick()
        val player = host.next(stretch)
        assertEquals("$base/files/workout.mp4", shadowOf(player.findViewById<VideoView>(R.id.vv_play_training_video)!!).videoURIString)

        val walk = open(1)
        // Workout 152 has no video, so play is hidden. It is already in completed, so the label
        // reads Mark Uncompleted.
        assertEquals(View.GONE, walk.findViewById<View>(R.id.play)!!.visibility)
        assertEquals("Mark Uncompleted", walk.findViewById<TextView>(R.id.tvMark)!!.text.toString())
        walk.findViewById<View>(R.id.img)!!.performClick()
        val page = shadowOf(walk).nextStartedActivity
        assertEquals(WebViewLoadActivity::class.java.name, page.component!!.className)
        assertEquals("$base/files/guide.pdf", page.getStringExtra("url"))

        // Giving 152 a video_link makes play visible on a screen opened after this. The bare file
        // name comes back as the same /files/workout.mp4 URL.
        synchronized(host.server.store()) { host.server.store().workouts.first { it.id == "152" }.video_link = "workout.mp4" }
        val linked = open(1)
        linked.findViewById<View>(R.id.play)!!.performClick()
        assertEquals("$base/files/workout.mp4", shadowOf(host.next(linked).findViewById<VideoView>(R.id.vv_play_training_video)!!).videoURIString)
    }

    @Test
    fun anAnswerThatIsNotJsonShowsAnAlertAndKeepsTheLabel() {
        val details = open(0)
        // Set up only after open, so the details screen loads normally. Only the mark request gets
        // the HTML page.
        host.serverAnswers("<html>Service unavailable</html>")
        details.findViewById<View>(R.id.tvMark)!!.performClick()
        host.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("Mark Completed", details.findViewById<TextView>(R.id.tvMark)!!.text.toString())
    }
}
