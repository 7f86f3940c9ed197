/*
 * Checks the Fitbit integration: linking, syncing, unlinking and the workout calendar. openFitbit
 * plays the whole link. It opens Integrations and taps Fitbit, then builds the authorization
 * activity from the intent the app started. It lets the test server answer the authorization page,
 * passes the server's redirect to the WebView client and hands the activity's result back to
 * MainActivity. Later steps read from the fragment currently in fl_fragment, and synced
 * activities, links and points are checked in the server's store under its lock.
 */
package com.fenvarix.bodymetrx.fragments

import android.app.Dialog
import android.view.View
import android.webkit.WebView
import android.widget.GridView
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvarix.bodymetrx.AppHost
import com.fenvarix.bodymetrx.MainActivity
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.customviews.CalendarAdapter
import com.galrelor.fitbitsdk.authentication.AuthorizationActivity
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class FitbitFragmentTest {

    @get:Rule
    val host = AppHost()

    /** Links Fitbit from Integrations as the user does, the browser's part done here, and returns on the Fitbit screen. */
    private fun openFitbit(): MainActivity {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tvIntegration)!!.performClick()
        host.idleUntil { main.shown() is IntegrationsFragment }
        main.click(R.id.llFitbit)

        // The app starts authorization for a result, which Robolectric records instead of
        // launching.
        val request = shadowOf(main).nextStartedActivityForResult
        val auth = Robolectric.buildActivity(AuthorizationActivity::class.java, request.intent).setup().get()
        val webView = shadowOf(auth).contentView as WebView
        val server = host.server.baseUrl().toHttpUrl()
        // The page the WebView tried to load is sent to the test server instead; only the scheme,
        // host and port change, and the path and query are kept.
        val url = shadowOf(webView).lastLoadedUrl.toHttpUrl().newBuilder()
            .scheme(server.scheme).host(server.host).port(server.port).build()
        // Redirects are not followed, so the Location header, the address a browser would go to
        // next, can be read.
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(url).build()).execute().use { it.header("Location")!! }
        // Handing that address to the WebView client does what a browser redirect would do, and
        // lets the activity finish with its result.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect)
        host.idleUntil { auth.isFinishing }
        // The finished activity's result code and intent are delivered to MainActivity as an
        // activity result.
        shadowOf(main).receiveResult(request.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        host.idleUntil { main.shown() is FitbitFragment }
        return main
    }

    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.fl_fragment)

    private fun MainActivity.click(id: Int) = shown()!!.requireView().findViewById<View>(id)!!.performClick()

    private fun MainActivity.text(id: Int) = shown()!!.requireView().findViewById<TextView>(id)!!.text.toString()

    private fun sync(main: MainActivity) {
        // Toasts are reset first so the wait ends only on the toast that this sync shows.
        ShadowToast.reset()
        main.click(R.id.tvSync)
        host.idleUntil { ShadowToast.getLatestToast() != null }
    }

    @Test
    fun syncingBringsTheFitbitAccountsActivitiesIntoTheStudio() {
        val main = openFitbit()
        sync(main)

        // The server holds two Fitbit activities for this account, and both are new on the first
        // sync.
        assertEquals("2 new activities synced from Fitbit.", ShadowToast.getTextOfLatestToast())
        synchronized(host.server.store()) {
            val synced = host.server.store().activities.filter { it.client_id == "5002" && it.source == "Fitbit" }
            assertEquals(listOf("Walk", "Run"), synced.map { it.activity_name })
        }
    }

    @Test
    fun unlinkingClosesTheFitbitScreenAndTheStudioForgetsTheAccount() {
        val main = openFitbit()
        main.click(R.id.rightImage1)
        host.idleUntil { main.shown() is IntegrationsFragment }

        // Unlinking leaves userId as an empty string rather than removing the key.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(main).getString("userId", null))
        // No link for the account remains on the server.
        synchronized(host.server.store()) { assertEquals(0, host.server.store().fitbit_links.size) }
    }

    @Test
    fun theCalendarListsADaysWorkoutsAndOpensOneWithItsOwnCalendar() {
        val main = openFitbit()
        sync(main)
        main.click(R.id.rightImage)
        val fitbit = main.shown() as FitbitFragment
        // The calendar is used only after the fragment's events have loaded, so the picked day can
        // list them.
        host.idleUntil { fitbit.eventsList.isNotEmpty() }
        // Today's workouts come from the sync above.
        pickDay(calendar(), LocalDate.now().toString())
        calendar().findViewById<View>(R.id.tv_search)!!.performClick()
        host.idleUntil { main.shown() is FitbitEventsFragment }

        val rows = main.shown()!!.requireView().findViewById<RecyclerView>(R.id.eventRv)!!
        // Exactly one synced activity, the walk, falls on today.
        assertEquals(1, rows.adapter!!.itemCount)
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        fun rowText(id: Int) = row.findViewById<TextView>(id)!!.text.toString()
        // The title text ends in a space, and the duration is shown as hours, minutes and seconds.
        assertEquals(listOf("Walk ", "Avg heart rate: 96 bpm", "210 kcal", "4200 steps", "Duration: 00:42:00", "Source: Fitbit"),
            listOf(R.id.title, R.id.tvheart, R.id.cal, R.id.tvSteps, R.id.tvDuration, R.id.tvSource).map(::rowText))

        row.findViewById<View>(R.id.llparent)!!.performClick()
        // Points are read from the store so the expected text matches whatever the server answers.
        val points = synchronized(host.server.store()) { host.server.store().pointsAfterRedeem("5002").toString() }
        host.idleUntil { main.shown() is EventDetailsFragment && main.text(R.id.tv_userPoints) == points }
        assertEquals(listOf("210", "96 bpm", "Fitbit", "Walk", LocalDate.now().toString()),
            listOf(R.id.tv_calories, R.id.tv_heartrate, R.id.source, R.id.type, R.id.tv_date).map { main.text(it) })

        // rightImage on the details screen opens a second calendar, which calendar() picks as the
        // latest one.
        main.click(R.id.rightImage)
        calendar().findViewById<View>(R.id.next)!!.performClick()
        // The month the calendar should show after next: the first of the current month plus one
        // month.
        val nextMonth = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, 1) }
        assertEquals(android.text.format.DateFormat.format("MMMM yyyy", nextMonth).toString(),
            calendar().findViewById<TextView>(R.id.ctitle)!!.text.toString())
    }

    /**
     * The last shown dialog that holds a date picker, so a newer calendar is chosen over an older
     * one still in the list.
     */
    private fun calendar(): Dialog = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.datePicker) != null }

    private fun pickDay(calendar: Dialog, day: String) {
        val grid = calendar.findViewById<GridView>(R.id.gridview)!!
        val position = CalendarAdapter.dayString.indexOf(day)
        // Fails early if the day is missing from the grid, then clicks its cell as a user tap
        // would.
        assertTrue(position >= 0)
        grid.performItemClick(grid.adapter.getView(position, null, grid), position, 0)
    }
}
