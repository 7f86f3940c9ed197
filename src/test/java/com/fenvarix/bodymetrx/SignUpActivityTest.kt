/*
 * Drives the sign-up screen under Robolectric against the AppHost rule's stub server. One test
 * submits a complete form and then logs in with the same credentials. One walks through the
 * validation messages one field at a time. One toggles the terms and text-message checkboxes and
 * checks whether the sign-up button is enabled. The form map is the shared source of valid values:
 * the validation test refills one field from it after each failed submit, so the next submit fails
 * on the following check.
 */
package com.fenvarix.bodymetrx

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {

    @get:Rule
    val host = AppHost()

    /**
     * Valid values for every field. The password and its confirmation are equal and contain upper
     * case, lower case, a digit and a special character, so they pass every check the validation
     * test exercises.
     */
    private val form = linkedMapOf(
        R.id.etFirstName to "Dana",
        R.id.etLastName to "Reyes",
        R.id.etEmail to "dana@mail.example",
        R.id.etMobileNumber to "5550100",
        R.id.etWeight to "64",
        R.id.etPassword to "Strong#2024",
        R.id.etConfirmPassword to "Strong#2024",
    )

    /**
     * The !! makes a missing view fail the test at once instead of silently skipping that field.
     */
    private fun SignUpActivity.fill(values: Map<Int, String>) =
        values.forEach { (id, text) -> findViewById<EditText>(id)!!.setText(text) }

    private fun SignUpActivity.submit() = findViewById<View>(R.id.btnSignUp)!!.performClick()

    @Test
    fun aValidFormCreatesTheUserWhoCanThenLogInAndOpensTheMainScreen() {
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        signUp.fill(form)
        // This row click happens before submitting because the validation test shows the terms
        // check is the last one a filled form has to pass.
        signUp.findViewById<View>(R.id.privacyPolicyLyt)!!.performClick()
        signUp.findViewById<CheckBox>(R.id.acceptOptMe)!!.isChecked = true
        signUp.submit()
        // The started activity and the store are only inspected once the screen is finishing,
        // which follows the server's answer.
        host.idleUntil { signUp.isFinishing }

        assertEquals(MainActivity::class.java.name, shadowOf(signUp).nextStartedActivity.component!!.className)
        // The store is read under its own lock because the stub server may be writing to it on
        // another thread.
        val user = synchronized(host.server.store()) { host.server.store().userByEmail("dana@mail.example") }
        assertEquals("Dana Reyes", user.name())
        // The client id saved in default preferences must be the one the server assigned to the
        // new user.
        assertEquals(user.client_id, PreferenceManager.getDefaultSharedPreferences(signUp).getString("client_id", null))

        // Logging in with the just-registered email and password must also finish the login
        // screen, which shows the account works against the server.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etUsername)!!.setText("dana@mail.example")
        login.findViewById<EditText>(R.id.etPassword)!!.setText("Strong#2024")
        login.findViewById<View>(R.id.btnLogin)!!.performClick()
        host.idleUntil { login.isFinishing }
    }

    @Test
    fun eachCheckInTurnShowsItsMessageFocusesItsFieldAndSendsNothing() {
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        val checks = listOf(
            R.id.etFirstName to R.string.first_name_err_mgs,
            R.id.etLastName to R.string.last_name_err_mgs,
            R.id.etEmail to R.string.email_err_mgs,
            R.id.etMobileNumber to R.string.mobile_err_mgs,
            R.id.etWeight to R.string.weight_error,
            R.id.etPassword to R.string.password_err_mgs,
            R.id.etConfirmPassword to R.string.confirm_password_err_mgs,
        )
        // Each submit fails on the first empty field. Filling that field from form moves the
        // failure to the next pair, so the list order is the order in which the screen checks its
        // fields.
        for ((field, message) in checks) {
            signUp.submit()
            assertEquals(signUp.getString(message), ShadowToast.getTextOfLatestToast())
            assertTrue(signUp.findViewById<View>(field)!!.isFocused)
            signUp.fill(mapOf(field to form.getValue(field)))
        }

        // With every field filled, the format checks follow. First an email without a domain
        // suffix, then a password lacking upper case and a special character, then a mismatched
        // confirmation, and finally the unaccepted terms.
        signUp.fill(mapOf(R.id.etEmail to "dana@mail"))
        signUp.submit()
        assertEquals(signUp.getString(R.string.email_valid_err_mgs), ShadowToast.getTextOfLatestToast())
        signUp.fill(mapOf(R.id.etEmail to "dana@mail.example", R.id.etPassword to "weakpass1", R.id.etConfirmPassword to "weakpass1"))
        signUp.submit()
        assertEquals(signUp.getString(R.string.password_valid_err_msg), ShadowToast.getTextOfLatestToast())
        signUp.fill(mapOf(R.id.etPassword to "Strong#2024", R.id.etConfirmPassword to "Strong#2025"))
        signUp.submit()
        assertEquals(signUp.getString(R.string.confirm_password_miss_match_err_mgs), ShadowToast.getTextOfLatestToast())
        signUp.fill(mapOf(R.id.etConfirmPassword to "Strong#2024"))
        signUp.submit()
        assertEquals(signUp.getString(R.string.terms_and_conditionserror), ShadowToast.getTextOfLatestToast())

        // Gives any stray request time to arrive before asserting that the server's request log is
        // still empty.
        Thread.sleep(200)
        assertEquals(emptyList<String>(), host.server.requests())
    }

    @Test
    fun signUpIsEnabledWhileTermsAreAcceptedWithOrWithoutTextMessages() {
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        val terms = signUp.findViewById<CheckBox>(R.id.acceptPrivacyPolicyCheckBox)!!
        val texts = signUp.findViewById<CheckBox>(R.id.acceptOptMe)!!
        val button = signUp.findViewById<View>(R.id.btnSignUp)!!

        terms.isChecked = true
        assertTrue(button.isEnabled)
        // Turning text messages on and off must leave the button enabled, because its state
        // follows the terms box alone.
        texts.isChecked = true
        texts.isChecked = false
        assertTrue(button.isEnabled)
        terms.isChecked = false
        assertFalse(button.isEnabled)
    }
}
