/*
 * Exercises the workout details screen, reached from the main screen through the Home and Workout
 * fragments and backed by the stub server's store. open() seeds a logged-in session, navigates
 * through both fragments and clicks one program row. The other helpers read the visible log list,
 * type and save an entry, and render the stored logs of workout 101 as one string each, so whole
 * lists can be compared. Tests cover adding, editing and deleting logs, opening attachments and
 * videos, toggling the favourite, and the refused-save and non-JSON error paths. The h1600dp
 * qualifier gives a tall screen so that the rows reached through getChildAt are laid out.
 */
package com.fenvarix.bodymetrx

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class WorkoutDetailsActivityTest {

    @get:Rule
    val host = AppHost()

    /** Home, the Workout tile, then the program row [row] (0 Barbell Squat, 1 Push-up, 2 Jump Rope). */
    private fun open(row: Int): Activity {
        // Client 5002 and slc 9002 are the ids that the store's favourites are keyed by. commit()
        // writes synchronously, so the values exist before MainActivity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Fragment transactions are not immediate, so each step waits until the tagged fragment
        // has a view before searching it.
        host.idleUntil { main.supportFragmentManager.findFragmentByTag("HomeFragment")?.view != null }
        withText(main.supportFragmentManager.findFragmentByTag("HomeFragment")!!.requireView(), "Workout").performClick()
        host.idleUntil { main.supportFragmentManager.findFragmentByTag("WorkoutFragment")?.view != null }
        val list = main.supportFragmentManager.findFragmentByTag("WorkoutFragment")!!.requireView()
            .findViewById<RecyclerView>(R.id.workoutRv)!!
        // The program list is expected to hold exactly three rows, matching the indices documented
        // above.
        host.idleUntil { list.childCount == 3 }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.homell)!!.performClick()
        return host.next(main)
    }

    /**
     * Depth-first search for a TextView whose text equals text. A subtree without a match throws,
     * and runCatching turns that into null so the search moves on to the next child.
     * firstNotNullOf throws NoSuchElementException when no child matches.
     */
    private fun withText(view: View, text: String): View = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { withText(view.getChildAt(it), text) }.getOrNull() }
        else -> throw NoSuchElementException(text)
    }

    private fun Activity.logs(): List<String> {
        val list = findViewById<RecyclerView>(R.id.workoutRv)!!
        // A hidden list is reported as having no logs, whatever children it still holds.
        if (list.visibility != View.VISIBLE) return emptyList()
        // Only laid-out children are read, so the result is the visible rows' descriptions in
        // screen order.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.des)!!.text.toString() }
    }

    private fun Activity.row(i: Int) = findViewById<RecyclerView>(R.id.workoutRv)!!.getChildAt(i)

    private fun Activity.type(reps: String, weight: String, time: String) {
        findViewById<EditText>(R.id.et_reps)!!.setText(reps)
        findViewById<EditText>(R.id.et_weight)!!.setText(weight)
        findViewById<EditText>(R.id.et_time)!!.setText(time)
        findViewById<View>(R.id.btnSave)!!.performClick()
    }

    /**
     * Each log becomes id, date and reps/weight/time. For example, log 1001 dated 05/01/2024 with
     * 10 reps, 95 lbs and 15 minutes becomes "1001 05/01/2024 10/95/15".
     */
    private fun storedLogs() = synchronized(host.server.store()) {
        host.server.store().workout_logs.filter { it.work_id == "101" }.map { "${it.id} ${it.date} ${it.reps}/${it.weight}/${it.time}" }
    }

    @Test
    fun aWorkoutsLogsAreListedAndEntriesCanBeAddedEditedAndDeleted() {
        val details = open(0)
        assertEquals("Barbell Squat", details.findViewById<TextView>(R.id.title)!!.text.toString())
        host.idleUntil { details.logs() == listOf("10 reps,95 lbs,15 minutes ") }

        // The first save has empty reps and must be refused. Only the second reaches the server,
        // which the add request count of 1 below confirms.
        details.type("", "100", "20")
        details.type("12", "100", "20")
        host.idleUntil { details.logs().size == 2 }
        // The added log appears in the store with id 10000 and the device's current date in
        // MM/dd/yyyy.
        val today = SimpleDateFormat("MM/dd/yyyy").format(Date())
        assertEquals(listOf("1001 05/01/2024 10/95/15", "10000 $today 12/100/20"), storedLogs())
        assertEquals("Workout log added.", ShadowToast.getTextOfLatestToast())
        // A successful save clears the input fields.
        assertEquals("", details.findViewById<EditText>(R.id.et_reps)!!.text.toString())
        assertEquals(1, host.server.requests().count { it.endsWith("/add_workout_log_data/") })

        // The dots button opens the row's menu, and tv1_edit loads that entry into the inputs, so
        // the next save updates it instead of adding a new one.
        details.row(1).findViewById<View>(R.id.dots)!!.performClick()
        host.idleUntil { details.row(1).findViewById<View>(R.id.ll_cv)!!.visibility == View.VISIBLE }
        details.row(1).findViewById<View>(R.id.tv1_edit)!!.performClick()
        assertEquals("12", details.findViewById<EditText>(R.id.et_reps)!!.text.toString())
        details.type("15", "100", "25")
        host.idleUntil { details.logs() == listOf("10 reps,95 lbs,15 minutes ", "15 reps,100 lbs,25 minutes ") }
        assertEquals(listOf("1001 05/01/2024 10/95/15", "10000 $today 15/100/25"), storedLogs())

        // The second entry is taken for editing, the first deleted before the edit is saved.
        details.row(1).findViewById<View>(R.id.dots)!!.performClick()
        host.idleUntil { details.row(1).findViewById<View>(R.id.ll_cv)!!.visibility == View.VISIBLE }
        details.row(1).findViewById<View>(R.id.tv1_edit)!!.performClick()
        details.row(0).findViewById<View>(R.id.dots)!!.performClick()
        host.idleUntil { details.row(0).findViewById<View>(R.id.ll_cv)!!.visibility == View.VISIBLE }
        details.row(0).findViewById<View>(R.id.tv2_delete)!!.performClick()
        // Deleting the first entry moves the one being edited to row 0. The pending edit must
        // still update log 10000 rather than add a new one or touch the deleted entry.
        host.idleUntil { details.logs() == listOf("15 reps,100 lbs,25 minutes ") }
        assertEquals(listOf("10000 $today 15/100/25"), storedLogs())
        details.type("16", "100", "25")
        host.idleUntil { details.logs() == listOf("16 reps,100 lbs,25 minutes ") }
        assertEquals(listOf("10000 $today 16/100/25"), storedLogs())
    }

    @Test
    fun theImageOpensTheAttachmentAndPlayPlaysTheVideoOrTheVideoLink() {
        val base = host.server.baseUrl()
        // Each triple holds a row, the URL expected when the image is tapped, and the URL expected
        // to play, or null when the play button must be hidden. Row 1 has a PDF attachment and no
        // video.
        for ((row, opened, played) in listOf(
            Triple(0, "$base/files/workout.mp4", "$base/files/workout.mp4"),
            Triple(1, "$base/files/guide.pdf", null),
            Triple(2, "$base/files/workout.mp4", "$base/files/workout.mp4"),
        )) {
            val details = open(row)
            details.findViewById<View>(R.id.img)!!.performClick()
            // nextStartedActivity removes the recorded intent from the shadow's queue, so it is
            // not seen again when the player is looked up.
            val page = shadowOf(details).nextStartedActivity
            assertEquals(WebViewLoadActivity::class.java.name, page.component!!.className)
            assertEquals(opened, page.getStringExtra("url"))

            val play = details.findViewById<View>(R.id.play)!!
            assertEquals(played != null, play.visibility == View.VISIBLE)
            if (played == null) continue
            play.performClick()
            val player = host.next(details)
            assertEquals(PlayVideoActivity::class.java, player.javaClass)
            val video = shadowOf(player.findViewById<VideoView>(R.id.vv_play_training_video)!!)
            assertEquals(played, video.videoURIString)
            player.findViewById<View>(R.id.back)!!.performClick()
            // The back button only has to finish the player.
            assertTrue(player.isFinishing)
        }
    }

    @Test
    fun theHeartOnTheWorkoutScreenTogglesTheFavourite() {
        val details = open(1)
        val heart = details.findViewById<ImageView>(R.id.imgFav)!!
        // On the Push-up screen the heart is shown and the tvMark text is hidden.
        assertEquals(View.VISIBLE, heart.visibility)
        assertEquals(View.GONE, details.findViewById<View>(R.id.tvMark)!!.visibility)

        // Tapping the heart adds workout 102 to client 5002's favourites beside 101, and the icon
        // switches to heart_white.
        heart.performClick()
        host.idleUntil { shadowOf(heart.drawable).createdFromResId == R.drawable.heart_white }
        assertEquals(setOf("101", "102"), synchronized(host.server.store()) { host.server.store().favourites["5002"]!!.toSet() })
    }

    @Test
    fun aRefusedSaveShowsTheServersMessageAndAnAnswerThatIsNotJsonAnAlert() {
        val details = open(0)
        host.idleUntil { details.logs().size == 1 }
        details.row(0).findViewById<View>(R.id.dots)!!.performClick()
        host.idleUntil { details.row(0).findViewById<View>(R.id.ll_cv)!!.visibility == View.VISIBLE }
        details.row(0).findViewById<View>(R.id.tv1_edit)!!.performClick()
        // Emptying the store after the edit has started makes the server refuse the update, and
        // its message has to appear as a toast.
        synchronized(host.server.store()) { host.server.store().workout_logs.clear() }
        details.type("11", "95", "15")
        host.idleUntil { ShadowToast.getTextOfLatestToast() == "Unknown workout log." }
        // A refused save keeps the typed values instead of clearing the fields.
        assertEquals("11", details.findViewById<EditText>(R.id.et_reps)!!.text.toString())

        // The stub now answers with HTML, so the favourite toggle that follows must end in an
        // alert dialog.
        host.serverAnswers("<html>Service unavailable</html>")
        details.findViewById<View>(R.id.imgFav)!!.performClick()
        host.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
    }
}
