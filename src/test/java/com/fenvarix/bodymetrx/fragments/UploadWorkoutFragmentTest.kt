/*
 * Drives the staff upload-workout screen under Robolectric against the stub server that the host
 * rule holds. upload() seeds staff preferences, walks Home menu, Team and one client's row popup,
 * and returns the activity with the upload screen's view. The View extensions read and fill that
 * screen, Activity.pick answers the pending file picker, and uploadsOf5002 reads the server's
 * stored uploads under the store's lock. Each test starts from upload() and waits for the seeded
 * list before it acts. It then checks both the screen and the store, so what is listed and what
 * the server holds are compared after every change.
 */
package com.fenvarix.bodymetrx.fragments

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvarix.bodymetrx.AppHost
import com.fenvarix.bodymetrx.MainActivity
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.WebViewLoadActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File

/**
 * The tall screen lets each RecyclerView lay out every row at once, so childCount equals the
 * number of items the helpers read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class UploadWorkoutFragmentTest {

    /**
     * Rule that gives each test the stub server and the idleUntil helper; the assertions read the
     * server's store and request log.
     */
    @get:Rule
    val host = AppHost()

    /** Staff: Home menu, Team, the client Alex Rivera, "Upload Workout" in the row's popup. */
    private fun upload(): Pair<MainActivity, View> {
        // Marks the session as staff with client, staff and slc ids; commit() writes
        // synchronously, so the MainActivity built next sees these values.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putBoolean("isStaff", true).putString("client_id", "5001")
            .putString("staff_id", "301").putString("slc_id", "9001").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.idleUntil { main.supportFragmentManager.findFragmentByTag("HomeFragment")?.view != null }
        main.supportFragmentManager.findFragmentByTag("HomeFragment")!!.requireView().findViewById<View>(R.id.menu)!!.performClick()
        // The Home menu opens a dialog, and its tv8 entry leads to the Team screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv8)!!.performClick()
        host.idleUntil { main.supportFragmentManager.findFragmentByTag("TeamFragment")?.view != null }
        val team = main.supportFragmentManager.findFragmentByTag("TeamFragment")!!.requireView().findViewById<RecyclerView>(R.id.teamRvRv)!!
        // Rows arrive from the server asynchronously, so the row search runs only once the list
        // has children. The title is matched with a trailing space because the row text carries
        // one.
        host.idleUntil { team.childCount > 0 }
        (0 until team.childCount).map { team.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title)!!.text.toString() == "Alex Rivera " }
            .findViewById<View>(R.id.rrparent)!!.performClick()
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup is not actually shown in the test, so its click listener is called directly
        // with the header1 item, as a tap on that entry would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.header1))
        host.idleUntil { main.supportFragmentManager.findFragmentByTag("UploadWorkoutFragment")?.view != null }
        // Returns the activity too, because pickers and web pages are started from it and read
        // back through its shadow.
        return main to main.supportFragmentManager.findFragmentByTag("UploadWorkoutFragment")!!.requireView()
    }

    /**
     * Reads every laid-out row title of the upload list, which reuses the teamRvRv id. Titles keep
     * their trailing space, so expectations such as "Week 1 plan " include it.
     */
    private fun View.uploads(): List<String> {
        val list = findViewById<RecyclerView>(R.id.teamRvRv)!!
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() }
    }

    /**
     * Finds the one row whose title equals title plus a space; single() fails the test on zero or
     * duplicate matches.
     */
    private fun View.row(title: String) = findViewById<RecyclerView>(R.id.teamRvRv)!!.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.title)!!.text.toString() == "$title " }
    }

    private fun View.fill(title: String, link: String) {
        findViewById<EditText>(R.id.etMessage)!!.setText(title)
        findViewById<EditText>(R.id.etlink)!!.setText(link)
    }

    /** Answers the picker the app started last with [file], as the system would. */
    private fun Activity.pick(file: File) {
        // Taking the next started-for-result intent removes it from the shadow queue, so two picks
        // in a row answer the PDF picker and then the video picker, in that order.
        val started = shadowOf(this).nextStartedActivityForResult.intent
        // The result carries a file Uri, as a picker returning a file on disk would.
        shadowOf(this).receiveResult(started, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /**
     * The server thread writes the store, so reads lock the same object. The filter keeps only
     * upload-kind workouts of client 5002, the client whose uploads the screen shows in these
     * tests.
     */
    private fun uploadsOf5002() = synchronized(host.server.store()) {
        host.server.store().workouts.filter { it.kind == "upload" && it.client_id == "5002" }
    }

    @Test
    fun theClientsUploadsAreListedAndCanBeViewedAndDeleted() {
        val (main, screen) = upload()
        // The seeded store holds one upload for this client, so the list must show exactly that
        // row before anything is tapped.
        host.idleUntil { screen.uploads() == listOf("Week 1 plan ") }
        // The date column shows the stored timestamp unchanged, with no reformatting.
        assertEquals("2024-05-01 09:30:00", screen.row("Week 1 plan").findViewById<TextView>(R.id.date)!!.text.toString())

        screen.row("Week 1 plan").findViewById<View>(R.id.view)!!.performClick()
        // View starts the in-app web page, whose url is the server base joined with the stored
        // file path.
        val page = shadowOf(main).nextStartedActivity
        assertEquals(WebViewLoadActivity::class.java.name, page.component!!.className)
        assertEquals("${host.server.baseUrl()}/files/guide.pdf", page.getStringExtra("url"))

        // Delete sends a request, so both the screen and the store are checked to be empty
        // afterwards.
        screen.row("Week 1 plan").findViewById<View>(R.id.delete)!!.performClick()
        host.idleUntil { screen.uploads().isEmpty() }
        assertEquals(emptyList<Any>(), uploadsOf5002())
    }

    @Test
    fun aWorkoutIsUploadedAsALinkOrWithAPdfAndAVideo() {
        val (main, screen) = upload()
        host.idleUntil { screen.uploads() == listOf("Week 1 plan ") }

        // A title with only a video link is the smallest valid upload, and no file picker is
        // needed.
        screen.fill("Mobility", "https://videos.example/mobility")
        screen.findViewById<View>(R.id.btnSave)!!.performClick()
        // The new upload is listed first, so the list reads newest to oldest.
        host.idleUntil { screen.uploads() == listOf("Mobility ", "Week 1 plan ") }
        assertEquals("Workout uploaded.", ShadowToast.getTextOfLatestToast())
        // A successful save clears the title field for the next upload.
        assertEquals("", screen.findViewById<EditText>(R.id.etMessage)!!.text.toString())
        assertEquals("https://videos.example/mobility", uploadsOf5002().last().video_link)

        // Granted up front so that tapping the pdf and video fields reaches the pickers that
        // pick() then answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val dir = RuntimeEnvironment.getApplication().cacheDir
        // Both files live in the app cache dir, so Uri.fromFile gives paths the app can read back;
        // their bytes are later compared with what the server stored.
        val pdf = File(dir, "week2.pdf").apply { writeBytes("%PDF-1.4 week 2".toByteArray()) }
        val video = File(dir, "week2.mp4").apply { writeBytes(byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)) }
        screen.fill("Week 2", "")
        // Tapping llpdf starts the first picker. pick() must follow before the video tap, because
        // it answers the earliest started request.
        screen.findViewById<View>(R.id.llpdf)!!.performClick()
        main.pick(pdf)
        screen.findViewById<View>(R.id.llvideo)!!.performClick()
        // The video field first offers a source dialog, and its gallery choice starts the second
        // picker.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.gallery)!!.performClick()
        main.pick(video)
        // After each pick the field's border switches to the selected drawable, the screen's sign
        // that a file is attached.
        assertEquals(R.drawable.edittext_selected_border, shadowOf(screen.findViewById<View>(R.id.llpdf)!!.background).createdFromResId)
        assertEquals(R.drawable.edittext_selected_border, shadowOf(screen.findViewById<View>(R.id.llvideo)!!.background).createdFromResId)

        screen.findViewById<View>(R.id.btnSave)!!.performClick()
        // There are three titles now, newest first.
        host.idleUntil { screen.uploads() == listOf("Week 2 ", "Mobility ", "Week 1 plan ") }
        val stored = uploadsOf5002().last()
        synchronized(host.server.store()) {
            // The stored upload names key the server's uploads map, and each value must match the
            // picked file byte for byte.
            assertArrayEquals(pdf.readBytes(), host.server.store().uploads[stored.upload_pdf])
            assertArrayEquals(video.readBytes(), host.server.store().uploads[stored.upload_video])
        }
        // Saving resets the pdf field's border to the plain one.
        assertEquals(R.drawable.edittext_border, shadowOf(screen.findViewById<View>(R.id.llpdf)!!.background).createdFromResId)
    }

    /** A gallery app that, as under scoped storage, gives its videos a name and a size but no file path. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "video/mp4"
        /**
         * Always answers with one row holding a display name and a size equal to VIDEO.size,
         * whatever the projection or selection. No file path column is offered, so the app can
         * only read the content stream.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>("week3.mp4", VIDEO.size)) }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        /**
         * The bytes served for the content Uri, which must come back unchanged from the server.
         */
        companion object { val VIDEO = byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112, 51) }
    }

    @Test
    fun aVideoFromAGalleryThatGivesNoFilePathIsUploaded() {
        val (main, screen) = upload()
        host.idleUntil { screen.uploads() == listOf("Week 1 plan ") }
        // A content Uri under the authority that the Gallery provider is registered with below.
        val video = Uri.parse("content://gallery.example/video/3")
        Robolectric.setupContentProvider(Gallery::class.java, "gallery.example")
        // Robolectric's resolver needs this supplier to serve openInputStream on the Uri; the
        // provider itself answers only the name and size query.
        shadowOf(main.contentResolver).registerInputStreamSupplier(video) { ByteArrayInputStream(Gallery.VIDEO) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        screen.fill("Week 3", "")
        screen.findViewById<View>(R.id.llvideo)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.gallery)!!.performClick()
        val started = shadowOf(main).nextStartedActivityForResult.intent
        // Answered inline rather than with pick(), since pick() can only return a file Uri.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, Intent().setData(video))

        screen.findViewById<View>(R.id.btnSave)!!.performClick()
        host.idleUntil { screen.uploads() == listOf("Week 3 ", "Week 1 plan ") }
        val stored = uploadsOf5002().last()
        // The stored video must be the supplier's bytes, which shows the upload read the stream.
        synchronized(host.server.store()) { assertArrayEquals(Gallery.VIDEO, host.server.store().uploads[stored.upload_video]) }
    }

    @Test
    fun eachMissingOrInvalidFieldShowsItsMessageAndSendsNothing() {
        val (_, screen) = upload()
        host.idleUntil { screen.uploads().isNotEmpty() }
        // The request count is taken after the list has loaded, so only requests caused by the
        // save taps are measured.
        val sent = host.server.requests().size
        // Checks run in this order: missing title, then no pdf, video or link, then a link with a
        // space and no scheme.
        for ((title, link, message) in listOf(
            Triple("", "https://videos.example/x", "please enter title."),
            Triple("Mobility", "", "please upload pdf or video or enter video link."),
            Triple("Mobility", "videos example", "please enter valid url."),
        )) {
            screen.fill(title, link)
            screen.findViewById<View>(R.id.btnSave)!!.performClick()
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        // Gives any request the taps might have started time to reach the server before the count
        // is compared.
        Thread.sleep(200)
        assertEquals(sent, host.server.requests().size)
    }
}
