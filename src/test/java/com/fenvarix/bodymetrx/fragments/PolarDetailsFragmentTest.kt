/*
 * Runs heart-rate workouts on the Polar screen under Robolectric, with the sensor's readings
 * scripted through a system property and GPS fixes fed to a real LocationUpdatesService.
 * openWorkout sets the property, logs in, grants location and Bluetooth, turns GPS and Bluetooth
 * on, binds the service by hand, then goes Integrations to Polar. workFor moves virtual time a
 * second at a time, and walk feeds GPS fixes. Tests then tap Begin or End, check the live fields,
 * the summary dialog and the saved activity. The `@After` hook clears the property so one test's
 * rates never reach the next.
 */
package com.fenvarix.bodymetrx.fragments

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.fenvarix.bodymetrx.AppHost
import com.fenvarix.bodymetrx.MainActivity
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.service.LocationUpdatesService
import com.github.mikephil.charting.charts.LineChart
import com.polar.sdk.api.PolarBleApi
import org.junit.After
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
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class PolarDetailsFragmentTest {

    @get:Rule
    val host = AppHost()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Created anew in each openWorkout, so walk must run only after openWorkout has returned.
     */
    private lateinit var service: LocationUpdatesService

    @After
    fun forgetTheSensorsRates() {
        // A system property outlives the test, so without this the next test's sensor would start
        // with these rates.
        System.clearProperty(PolarBleApi.HEART_RATES_PROPERTY)
    }

    /** The sensor reports [rates] in turn; the user opens Integrations and taps the Polar row with all it asks for given. */
    private fun openWorkout(rates: List<Int>): MainActivity {
        // The rates go in as a comma-joined list, for example listOf(100, 140) becomes "100,140".
        System.setProperty(PolarBleApi.HEART_RATES_PROPERTY, rates.joinToString(","))
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002").commit()
        // All three permissions are granted up front, so the screen never stops to ask for them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Android creates a bound service and hands over its binder; Robolectric leaves that to the host.
        service = Robolectric.buildService(LocationUpdatesService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, LocationUpdatesService::class.java), service.onBind(Intent()))

        // The activity is built last so that every setting above is in place when the screens
        // first check them.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tvIntegration)!!.performClick()
        host.idleUntil { main.shown() is IntegrationsFragment }
        main.click(R.id.llpolar)
        host.idleUntil { main.shown() is PolarDetailsFragment }
        return main
    }

    /**
     * Nullable, unlike the other tests' helpers, so that idleUntil can compare it while no
     * fragment is shown.
     */
    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.fl_fragment)

    private fun MainActivity.click(id: Int) = shown()!!.requireView().findViewById<View>(id)!!.performClick()

    private fun MainActivity.text(id: Int) = shown()!!.requireView().findViewById<TextView>(id)!!.text.toString()

    /** Lets [seconds] of the workout pass, a second at a time, so the sensor's reports reach the screen in turn. */
    private fun workFor(seconds: Int) = repeat(seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A real pause after each virtual second gives work on other threads wall-clock time to
        // post its result before the next step.
        Thread.sleep(10)
    }

    /** GPS fixes [metres] apart heading north, each 10 s after the last. */
    private fun walk(vararg metres: Int) {
        // The fixes go to the service's LocationManager, since it is the service that listens for
        // location updates.
        val gps = shadowOf(service.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        var latitude = 51.5
        // A leading 0 gives a starting fix. With walk(500, 500) there are three fixes at 10, 20
        // and 30 s, each 500 m further north.
        for ((i, step) in listOf(0, *metres.toTypedArray()).withIndex()) {
            // Turns the step in metres into a change in degrees of latitude.
            latitude += step / 111_195.0
            gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
                it.latitude = latitude; it.longitude = -0.12; it.elapsedRealtimeNanos = (i + 1) * 10_000_000_000L
            })
        }
    }

    @Test
    fun aWorkoutShowsTheHeartRateLiveThenItsSummaryAndIsSavedAtTheStudio() {
        val main = openWorkout(listOf(120))
        // The expected balance is read from the store under its lock, because the stub server may
        // be using the store on its own thread.
        val points = synchronized(host.server.store()) { host.server.store().pointsAfterRedeem("5002").toString() }
        host.idleUntil { main.text(R.id.tv_userPoints) == points }

        main.click(R.id.tv_workout)
        assertEquals("End Workout", main.text(R.id.tv_workout))
        // The 25 seconds of work are split around the walk so that the GPS fixes land in the
        // middle of the workout.
        workFor(12)
        walk(500, 500)
        workFor(13)
        // A steady 120 bpm must show as "easy" with the value "54".
        assertEquals(listOf("120 bpm", "easy", "54"), listOf(R.id.tv_heartrate, R.id.tv_effort, R.id.tv_effort_val).map { main.text(it) })

        main.click(R.id.tv_workout)
        val summary = ShadowDialog.getLatestDialog()
        fun summary(id: Int) = summary.findViewById<TextView>(id)!!.text.toString()
        // Two 500 m steps are 1000 m, which shows as "0.62mi". The summary's calories must equal
        // the last live value.
        assertEquals(listOf("120", "0.62mi", main.text(R.id.tv_calories)),
            listOf(R.id.dialogue_heartrate, R.id.distanceTv, R.id.dialogue_cal).map(::summary))
        val duration = summary(R.id.dialogue_duration)
        assertTrue(duration, duration.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        val chart = summary.findViewById<LineChart>(R.id.reportingChart)!!
        assertEquals(View.VISIBLE, chart.visibility)
        // The chart must hold at least two points, and every point must be the one steady rate.
        assertTrue(chart.data.dataSets.single().entries.let { it.size >= 2 && it.all { e -> e.y == 120f } })

        summary.findViewById<View>(R.id.tv_done)!!.performClick()
        host.idleUntil { main.shown() is IntegrationsFragment }
        synchronized(host.server.store()) {
            val saved = host.server.store().activities.last()
            // The saved row keeps the distance without its unit, and its calories and duration are
            // the summary's own text.
            assertEquals(listOf("5002", LocalDate.now().toString(), "Polar Beat", "120", "easy", summary(R.id.dialogue_cal), "0.62", duration),
                listOf(saved.client_id, saved.date, saved.source, saved.heart_rate, saved.effort, saved.calories_burned, saved.distance, saved.duration))
        }
    }

    @Test
    fun theSummarysAverageHeartRateCoversTheWholeWorkout() {
        // 150 readings of 100 followed by 150 of 140 average 120 over the whole workout. An
        // average of only the later readings would sit near 140.
        val main = openWorkout(List(150) { 100 } + List(150) { 140 })
        main.click(R.id.tv_workout)
        workFor(300)
        main.click(R.id.tv_workout)

        val average = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialogue_heartrate)!!.text.toString().toInt()
        // The window allows for readings missed at either end of the 300 seconds.
        assertTrue("average $average", average in 110..130)
    }

    @Test
    fun leavingTheWorkoutScreenStopsTheSensorsReports() {
        // crashesDuring must collect no throwable, so a sensor report arriving after the screen is
        // gone would fail the test.
        assertEquals(emptyList<Throwable>(), host.crashesDuring {
            val main = openWorkout(listOf(80))
            main.click(R.id.back)
            workFor(3)
            // A real wait, so that reports on other threads have time to reach a screen that has
            // already been left.
            Thread.sleep(200)
            assertTrue(main.shown() is IntegrationsFragment)
        })
    }

    @Test
    fun caloriesCountFromBeginWorkoutNotFromOpeningTheScreen() {
        val main = openWorkout(listOf(200))
        // Four real seconds pass with the sensor reporting but before Begin is tapped.
        Thread.sleep(4000)
        main.click(R.id.tv_workout)
        workFor(2)
        // At 200 bpm the effort is "hard". Only two seconds after Begin, the calories must still
        // be "0", so the time before Begin is not counted.
        assertEquals(listOf("hard", "0"), listOf(R.id.tv_effort, R.id.tv_calories).map { main.text(it) })
    }

    @Test
    fun theLocationServiceIsLetGoWhenTheWorkoutEndsBeforeItConnectsOrTheScreenIsLeft() {
        val main = openWorkout(listOf(80))
        main.click(R.id.tv_workout)
        // End is tapped straight after Begin with no idling between, so the service binding has
        // not had time to connect.
        main.click(R.id.tv_workout)
        assertEquals(emptyList<ServiceConnection>(), shadowOf(app).boundServiceConnections)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_done)!!.performClick()
        host.idleUntil { main.shown() is IntegrationsFragment }

        main.click(R.id.llpolar)
        host.idleUntil { main.shown() is PolarDetailsFragment }
        main.click(R.id.tv_workout)
        // The second round lets the workout run two seconds and then leaves by Back instead of
        // End. The connection must be released in this case too.
        workFor(2)
        main.click(R.id.back)
        host.idleUntil { main.shown() is IntegrationsFragment }
        assertEquals(emptyList<ServiceConnection>(), shadowOf(app).boundServiceConnections)
    }

    @Test
    fun theCalorieRuleCountsNothingBelowTheHeartRateWhereItTurnsNegative() {
        // For 120 bpm and 1.0 the rule gives 523.
        assertEquals(523, Globals.getCaloriesBurned(120.0, 1.0))
        // At 60 bpm the rule's result is held at 0 rather than going negative.
        assertEquals(0, Globals.getCaloriesBurned(60.0, 1.0))
    }
}
