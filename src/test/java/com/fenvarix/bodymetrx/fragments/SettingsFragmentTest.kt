/*
 * Covers the Settings form under Robolectric: filling it from the profile, saving edits, the
 * birthday picker, password confirmation, and odd server answers. openSettings logs in as client
 * 5002 and waits until the home fragment has a view. It then runs beforeOpening, taps the menu
 * entry tv6, and waits until the filled check passes on the settings view. save clears the toast
 * record, taps Save and returns the next toast's text. Tests then read the stored user back from
 * the stub server under its lock.
 */
package com.fenvarix.bodymetrx.fragments

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.fenvarix.bodymetrx.AppHost
import com.fenvarix.bodymetrx.MainActivity
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.stubserver.Store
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
class SettingsFragmentTest {

    @get:Rule
    val host = AppHost()

    /**
     * The store is read under its lock because the stub server may be writing it on its own
     * thread.
     */
    private fun client(): Store.User = synchronized(host.server.store()) { host.server.store().userByClientId("5002") }

    /** Settings opened from the home side menu, once the profile has filled the form. */
    private fun openSettings(
        beforeOpening: () -> Unit = {},
        filled: (View) -> Boolean = { it.text(R.id.etEmail) == "client@studio.example" },
    ): View {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", "5002").putString("slc_id", "9002").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.idleUntil { main.supportFragmentManager.findFragmentByTag("HomeFragment")?.view != null }
        beforeOpening()
        main.supportFragmentManager.findFragmentByTag("HomeFragment")!!.requireView().findViewById<View>(R.id.menu)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv6)!!.performClick()
        host.idleUntil { main.supportFragmentManager.findFragmentByTag("SettingsFragment")?.view?.let(filled) == true }
        return main.supportFragmentManager.findFragmentByTag("SettingsFragment")!!.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    private fun View.save(): String {
        // The toast record is cleared first, so the wait below ends on this save's toast and not
        // an earlier one.
        ShadowToast.reset()
        findViewById<View>(R.id.btnSave)!!.performClick()
        host.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun theFormShowsTheProfileAndSavingStoresTheEdits() {
        val settings = openSettings()
        assertEquals("Account", settings.text(R.id.tvTitle))
        assertEquals("Alex", settings.text(R.id.etFirstName))
        assertEquals("Rivera", settings.text(R.id.etLastName))
        assertEquals("5550101", settings.text(R.id.etMobileNumber))
        assertEquals("143", settings.text(R.id.etWeight))
        // The birthday is shown as month-day-year, while the store keeps it as 1990-07-04.
        assertEquals("07-04-1990", settings.text(R.id.etbirthday))
        // The highlighted background on tvFemale marks the stored gender as Female.
        assertEquals(R.drawable.white_cornors_new,
            shadowOf(settings.findViewById<View>(R.id.tvFemale)!!.background).createdFromResId)

        settings.type(R.id.etFirstName, "Alexis")
        settings.type(R.id.etWeight, "140")
        settings.findViewById<View>(R.id.tvMale)!!.performClick()
        assertEquals("Your profile has been updated.", settings.save())

        val user = client()
        assertEquals("Alexis Rivera", user.name())
        assertEquals("140", user.weight)
        assertEquals("Male", user.gender)
        assertEquals("1990-07-04", user.dob)
        // The password fields were left empty, so the stored password is unchanged.
        assertEquals("Client#2024", user.password)
    }

    @Test
    fun aPickedBirthdayAndAMatchingNewPasswordAreSavedAndAMismatchIsRefused() {
        val settings = openSettings()
        settings.findViewById<View>(R.id.etbirthday)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at 0, so 6 is July, which matches 07-04-1990.
        assertEquals(listOf(1990, 6, 4), picker.datePicker.let { listOf(it.year, it.month, it.dayOfMonth) })
        // Month 1 is February, so the field then reads "02-09-1991" and the store gets
        // "1991-02-09".
        picker.updateDate(1991, 1, 9)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The date callback runs on the main looper, so the looper is idled before the field is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("02-09-1991", settings.text(R.id.etbirthday))

        settings.type(R.id.etPassword, "New#2025")
        settings.type(R.id.etConfirmPassword, "New#2026")
        val sent = host.server.requests().size
        assertEquals("please match password with confirm password.", settings.save())
        // The request count is unchanged, so a password mismatch is caught before anything is sent
        // to the server.
        assertEquals(sent, host.server.requests().size)

        settings.type(R.id.etConfirmPassword, "New#2025")
        assertEquals("Your profile has been updated.", settings.save())
        assertEquals("1991-02-09", client().dob)
        assertEquals("New#2025", client().password)
    }

    @Test
    fun withNoBirthdayOnFileThePickerStillOpensAndSavingWorks() {
        // An empty stored birthday must leave the field empty, not fill it with a made-up date.
        synchronized(host.server.store()) { host.server.store().userByClientId("5002").dob = "" }
        val settings = openSettings()
        assertEquals("", settings.text(R.id.etbirthday))

        settings.type(R.id.etLastName, "Reyes")
        assertEquals("Your profile has been updated.", settings.save())
        assertEquals("Alex Reyes", client().name())
        // Saving other fields keeps the empty birthday empty.
        assertEquals("", client().dob)

        settings.findViewById<View>(R.id.etbirthday)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertTrue(picker.isShowing)
        // Month 11 is December, which is stored as "1992-12-25".
        picker.updateDate(1992, 11, 25)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Your profile has been updated.", settings.save())
        assertEquals("1992-12-25", client().dob)
    }

    @Test
    fun savingWithoutTappingAGenderKeepsTheStoredOne() {
        val settings = openSettings()
        assertEquals("Your profile has been updated.", settings.save())
        // The fixture's stored gender, Female, survives a save when no gender was tapped.
        assertEquals("Female", client().gender)
    }

    @Test
    fun aProfileWithNoBirthdayStillFillsTheRestOfTheForm() {
        val settings = openSettings(beforeOpening = {
            host.serverAnswers("""{"status": "true", "login_email": "client@studio.example", "dob": null, "weight": "143", "gender": "Male"}""")
        })
        assertEquals("", settings.text(R.id.etbirthday))
        assertEquals("143", settings.text(R.id.etWeight))
        assertEquals(R.drawable.white_cornors_new, shadowOf(settings.findViewById<View>(R.id.tvMale)!!.background).createdFromResId)
    }

    @Test
    fun anAnswerThatIsNotJsonShowsAnAlert() {
        val settings = openSettings()
        // The queued answer for the save is HTML rather than JSON, and the screen must answer it
        // with an alert dialog.
        host.serverAnswers("<html>Service unavailable</html>")
        settings.findViewById<View>(R.id.btnSave)!!.performClick()
        host.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
    }
}
