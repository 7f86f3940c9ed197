/*
 * Tests the integrations tab. It links a Fitbit account through the SDK's AuthorizationActivity
 * and checks reopening while linked, after the studio drops the link and after the token stops
 * working. It also checks what the Polar row requires before opening its workout screen. signIn
 * plays the sign-in screen as a real Robolectric activity and passes its result back to
 * MainActivity. followTheRedirect points the authorize URL at the server behind host and hands the
 * redirect target to the WebViewClient. Results are checked in the default SharedPreferences and
 * in the server's fitbit_links.
 */
package com.fenvarix.bodymetrx.fragments

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.LocationManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.fenvarix.bodymetrx.AppHost
import com.fenvarix.bodymetrx.MainActivity
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.networking.ServerSettingInterceptor
import com.fenvarix.bodymetrx.stubserver.StubServer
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IntegrationsFragmentTest {

    @get:Rule
    val host = AppHost()

    /**
     * Logs client 5002 in, builds MainActivity and taps the tvIntegration tab; returns once
     * IntegrationsFragment is on top.
     */
    private fun openIntegrations(): MainActivity {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.tab(R.id.tvIntegration)
        host.idleUntil { main.shown() is IntegrationsFragment }
        return main
    }

    private fun MainActivity.tab(id: Int) = findViewById<View>(id)!!.performClick()

    /**
     * May be null; click applies !! so that a missing fragment fails the test.
     */
    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.fl_fragment)

    private fun MainActivity.click(id: Int) = shown()!!.requireView().findViewById<View>(id)!!.performClick()

    /** What the browser and Android do with the sign-in screen the app opened; [answer] picks the page it ends on. */
    private fun signIn(main: MainActivity, answer: (WebView, AuthorizationActivity) -> Any = ::followTheRedirect) {
        // The llFitbit row started AuthorizationActivity for a result, and that intent is built
        // into an activity so its WebView and client actually run. Once answer makes the activity
        // finish, its result code and intent are delivered to main as if it had returned.
        val request = shadowOf(main).nextStartedActivityForResult
        val auth = Robolectric.buildActivity(AuthorizationActivity::class.java, request.intent).setup().get()
        answer(shadowOf(auth).contentView as WebView, auth)
        host.idleUntil { auth.isFinishing }
        shadowOf(main).receiveResult(request.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
    }

    /**
     * Keeps the path and query of the URL the WebView last loaded but takes scheme, host and port
     * from the server. It requests that URL without following redirects and passes the Location
     * header to shouldOverrideUrlLoading as the next URL.
     */
    private fun followTheRedirect(webView: WebView, auth: AuthorizationActivity) {
        val server = host.server.baseUrl().toHttpUrl()
        val url = shadowOf(webView).lastLoadedUrl.toHttpUrl().newBuilder()
            .scheme(server.scheme).host(server.host).port(server.port).build()
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(url).build()).execute().use { it.header("Location")!! }
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect)
    }

    @Test
    fun linkingFitbitSignsInHandsTheTokenToTheStudioAndOpensTheFitbitScreen() {
        val main = openIntegrations()
        main.click(R.id.llFitbit)
        signIn(main)
        host.idleUntil { main.shown() is FitbitFragment }

        val prefs = PreferenceManager.getDefaultSharedPreferences(main)
        // The stored link pairs client 5002 with user id 7QX2B9 and with the same access token the
        // app saved under access_token_fit.
        assertEquals("7QX2B9", prefs.getString("userId", null))
        synchronized(host.server.store()) {
            val link = host.server.store().fitbit_links.single()
            assertEquals(listOf("5002", "7QX2B9", prefs.getString("access_token_fit", null)),
                listOf(link.client_id, link.user_id, link.token))
        }
    }

    @Test
    fun openingIntegrationsWhileLinkedGoesStraightToFitbitUnlessTheStudioDropsTheLink() {
        val main = openIntegrations()
        main.click(R.id.llFitbit)
        signIn(main)
        host.idleUntil { main.shown() is FitbitFragment }

        main.tab(R.id.tvHome)
        main.tab(R.id.tvIntegration)
        // Reopening the tab while linked goes straight to Fitbit, so a second FitbitFragment shows
        // up among the manager's fragments.
        host.idleUntil { main.supportFragmentManager.fragments.count { it is FitbitFragment } == 2 }

        // Once the server has dropped the link, reopening shows a toast and stays on
        // IntegrationsFragment. The toasts are reset first so that only a new toast counts.
        synchronized(host.server.store()) { host.server.store().fitbit_links.clear() }
        main.tab(R.id.tvHome)
        main.tab(R.id.tvIntegration)
        ShadowToast.reset()
        host.idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals("Your Fitbit account is not connected.", ShadowToast.getTextOfLatestToast())
        assertTrue(main.shown() is IntegrationsFragment)
    }

    @Test
    fun aFitbitTokenNoLongerAcceptedLeadsToSigningInAgain() {
        val main = openIntegrations()
        main.click(R.id.llFitbit)
        signIn(main)
        host.idleUntil { main.shown() is FitbitFragment }
        main.tab(R.id.tvHome)

        // Fitbit and the studio, as a fresh start of the stub, know neither the token nor the link.
        val fresh = StubServer.start()
        System.setProperty(ServerSettingInterceptor.PROPERTY, fresh.baseUrl())
        try {
            main.tab(R.id.tvIntegration)
            // Opening the tab asks fresh for /fitbit_token, and since there is no link the app
            // stays on IntegrationsFragment.
            host.idleUntil { fresh.requests().any { it.endsWith("/fitbit_token") } && main.shown() is IntegrationsFragment }
            main.click(R.id.llFitbit)
            // The first tap uses the stored token against /profile.json. The sleep and the extra
            // idle let that answer be handled, after which a second tap starts
            // AuthorizationActivity again.
            host.idleUntil { fresh.requests().any { it.endsWith("/profile.json") } }
            Thread.sleep(200)
            host.idleUntil { true }
            main.click(R.id.llFitbit)
            assertEquals(AuthorizationActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
        } finally {
            fresh.stop()
        }
    }

    @Test
    fun aStudioAnswerThatIsNotJsonToTheStoredFitbitLinkShowsAnAlert() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002")
            .putString("userId", "7QX2B9").putString("access_token_fit", "token").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until no dialog is showing after start-up, so the alert checked below must come
        // from the integrations request.
        host.idleUntil { ShadowDialog.getShownDialogs().none { it.isShowing } }
        host.serverAnswers("<html>Service unavailable</html>")
        main.tab(R.id.tvIntegration)
        host.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertTrue(main.shown() is IntegrationsFragment)
    }

    @Test
    fun aSignInLeftOrRefusedSaysWhyAndLinksNothing() {
        val main = openIntegrations()
        // Two ways sign-in ends without a token: backing out, and a callback carrying
        // error=access_denied. Each must show its own message in an alert and link nothing.
        for ((answer, message) in listOf<Pair<(WebView, AuthorizationActivity) -> Any, String>>(
            { _: WebView, auth: AuthorizationActivity -> auth.onBackPressed() } to "Login was dismissed.",
            { webView: WebView, _: AuthorizationActivity ->
                shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView,
                    "https://bodymetrx.example/fitbit/callback?error=access_denied&error_description=The+user+denied+the+request.")
            } to "The user denied the request.",
        )) {
            main.click(R.id.llFitbit)
            signIn(main, answer)
            val alert = ShadowDialog.getLatestDialog()
            assertTrue(alert.isShowing)
            assertEquals(message, alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
            // Dismissed so that in the next round the alert found is the new one.
            alert.dismiss()
        }
        assertTrue(main.shown() is IntegrationsFragment)
        synchronized(host.server.store()) { assertEquals(0, host.server.store().fitbit_links.size) }
    }

    @Test
    fun thePolarRowAsksForLocationPermissionAndBluetoothBeforeItOpensTheWorkout() {
        val app = RuntimeEnvironment.getApplication()
        val location = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Robolectric shadows of location and Bluetooth let each requirement be switched on or off
        // in turn.
        val bluetooth = shadowOf(BluetoothAdapter.getDefaultAdapter())
        val main = openIntegrations()
        // Taps llpolar and returns the tv_message text of the dialog shown, or null if none
        // appeared. The reset clears the latest dialog, so a tap that opens nothing returns null
        // next time.
        fun tapPolar(): String? {
            main.click(R.id.llpolar)
            val dialog = ShadowDialog.getLatestDialog() ?: return null
            dialog.dismiss()
            ShadowDialog.reset()
            return dialog.findViewById<TextView>(R.id.tv_message)!!.text.toString()
        }

        // The requirements are met in order: GPS provider on, fine location permission granted,
        // then Bluetooth enabled. Each is fixed before the next one is tested, and each failure
        // keeps IntegrationsFragment on top.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        assertEquals("Please turn on location to proceed", tapPolar())
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertEquals("You need to grant permission to access location", tapPolar())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        bluetooth.setEnabled(false)
        assertEquals("please enable bluetooth on your device.", tapPolar())
        assertTrue(main.shown() is IntegrationsFragment)

        bluetooth.setEnabled(true)
        // With every permission granted and Bluetooth on, the tap opens PolarDetailsFragment.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        main.click(R.id.llpolar)
        host.idleUntil { main.shown() is PolarDetailsFragment }
    }
}
