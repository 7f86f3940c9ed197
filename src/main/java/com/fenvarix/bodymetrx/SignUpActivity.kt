/*
 * Handles new-user registration: the layout's fields are checked in a fixed order, and their
 * values go as a form POST to the registration endpoint. Gender buttons, the terms checkbox, the
 * SMS opt-in and a date picker set fields on the activity, which the Sign Up handler reads when it
 * builds the request. netWorkCallSignup sends the request inside a coroutine started on the
 * activity, and onDestroy cancels its job. A success response stores account ids in
 * preferenceHelper and opens MainActivity. networkCall builds a NetWorkMultipart request to the
 * same URL and stores a different set of keys on success.
 */
package com.fenvarix.bodymetrx

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.DatePicker
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.databinding.ActivitySignUpBinding
import com.fenvarix.bodymetrx.listeners.CallBackListener
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.LoginVo
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import com.fenvarix.bodymetrx.networking.NetWorkMultipart
import com.fenvarix.bodymetrx.networking.RxUtils

import java.util.Calendar
import java.util.HashMap

import kotlinx.coroutines.launch

import okhttp3.RequestBody

class SignUpActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate by DataBindingUtil.setContentView, so it must not be read before that
     * call.
     */
    lateinit var activitySignUpBinding: ActivitySignUpBinding

    /**
     * Follows the terms checkbox. It decides whether btnSignUp is enabled and is the last check
     * the submit handler makes.
     */
    private var termsCondition: Boolean=false;

    /**
     * Set by the acceptOptMe checkbox and sent as "textconfirm" as "1" or "0".
     */
    private var optInSMS: Boolean=false;

    /**
     * The two flags start false, which means the field is masked. Each eye-icon handler reads its
     * flag before flipping it.
     */
    var showPassword: Boolean = false;
    var showConfirmPassword:Boolean  = false;

    private var fileUri: Uri? = null;

    val tag: String = "SignUp"

    /**
     * Matches the tvMale selection. The gender click handlers overwrite it and it is sent
     * unchanged as "gender".
     */
    var lgender: String = "Male"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if no component is returned. inject must run before anything reads
        // preferenceHelper or the other injected members used later.
        val appComponent = MainApplication().getComponent(this)!!
        appComponent.inject(this)
        activitySignUpBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up)
        // Exposes this activity to layout expressions, so the eye-icon methods below can be called
        // from the layout.
        activitySignUpBinding.handler = this
        activitySignUpBinding.btnLognIn.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
        // The two gender views act as a toggle: the chosen one gets the rounded drawable, the
        // other gets the flat grey, and lgender records the choice.
        activitySignUpBinding.tvMale.setOnClickListener {
            activitySignUpBinding.tvMale.setBackgroundResource(R.drawable.white_cornors_new);
            activitySignUpBinding.tvFemale.setBackgroundColor(resources.getColor(R.color._ECECEC));
            lgender = "Male"
        }
        activitySignUpBinding.tvFemale.setOnClickListener {
            activitySignUpBinding.tvFemale.setBackgroundResource(R.drawable.white_cornors_new);
            activitySignUpBinding.tvMale.setBackgroundColor(resources.getColor(R.color._ECECEC));
            lgender = "Female"
        }

        // Tapping the surrounding layout flips the checkbox, which fires its checked-change
        // listener, so termsCondition and the button state stay in step.
        activitySignUpBinding.privacyPolicyLyt.setOnClickListener({
            activitySignUpBinding.acceptPrivacyPolicyCheckBox.setChecked(!activitySignUpBinding.acceptPrivacyPolicyCheckBox.isChecked());
        })

        val termsText = SpannableString(resources.getString(R.string.readterms))
        // Shows the whole terms string as a blue link without an underline. The span runs from 0
        // to termsText.length, so a tap anywhere on the text reaches onClick.
        val readTermsCondition: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                navigateToTermsAndConditionsPage()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false // this remove the underline
                ds.color = Color.BLUE;
            }
        }
        termsText.setSpan(readTermsCondition, 0, termsText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        activitySignUpBinding.acceptPrivacyPolicyTextView.setText(termsText)
        // ClickableSpan only gets taps when the TextView uses LinkMovementMethod. The transparent
        // highlight hides the tap highlight.
        activitySignUpBinding.acceptPrivacyPolicyTextView.setMovementMethod(LinkMovementMethod.getInstance())
        activitySignUpBinding.acceptPrivacyPolicyTextView.setHighlightColor(Color.TRANSPARENT)

        activitySignUpBinding.acceptPrivacyPolicyTextView.setOnClickListener({
            navigateToTermsAndConditionsPage();
        })

        // The button's enabled state always equals the checkbox, so it cannot be tapped until the
        // terms are accepted.
        activitySignUpBinding.acceptPrivacyPolicyCheckBox.setOnCheckedChangeListener { compoundButton, b ->
            termsCondition = b
            activitySignUpBinding.btnSignUp.setEnabled(termsCondition);
        }
        // Re-applies termsCondition rather than the opt-in value, so toggling SMS never enables
        // the button.
        activitySignUpBinding.acceptOptMe.setOnCheckedChangeListener { compoundButton, b ->
            optInSMS = b
            activitySignUpBinding.btnSignUp.setEnabled(termsCondition);
        }

        activitySignUpBinding.tvPrivacyPolicy.setOnClickListener(this);
        activitySignUpBinding.tvTermsConditions.setOnClickListener(this);

        // Opens a date picker. If a birthday is already shown, the picker starts at it; otherwise
        // it starts at today.
        activitySignUpBinding.etbirthday.setOnClickListener {
            var cal = Calendar.getInstance()
            // Sets the year to its own current value, so cal stays at today's date and serves as
            // the start date in the else branch.
            cal.set(Calendar.YEAR, cal.get(Calendar.YEAR))
            val dob = activitySignUpBinding.etbirthday.getText().toString()
            var birthYear: Int
            var birthMonth: Int
            var birthDay: Int
            lateinit var dobArray: List<String>

            if (!TextUtils.isEmpty(dob)) {

                // Splitting "03-5-2001" on "-" gives ["03","5","2001"]. That yields year 2001,
                // month 3 and day 5.
                if (dob.contains("-"))
                    dobArray = dob.split("-")

                // The birthday text is stored as MM-dd-yyyy
                birthYear = Integer.parseInt(dobArray[2])
                birthMonth = Integer.parseInt(dobArray[0])
                birthDay = Integer.parseInt(dobArray[1])

                // The picker takes a zero-based month, so month 3 goes in as 2.
                if (dobArray.size > 0) {
                    Globals.showCommonDatePicker(
                        this, object : DatePickerDialog.OnDateSetListener {
                            override fun onDateSet(
                                view: DatePicker, year: Int, month: Int, dayOfMonth: Int
                            ) {
                                // DatePicker reports months from 0, so +1 turns 2 into 3 and
                                // "%02d" pads it to "03". The day is not padded: March 5, 2001 is
                                // shown as "03-5-2001".
                                val lmonth: String = String.format("%02d", month + 1)
                                activitySignUpBinding.etbirthday.setText("$lmonth-$dayOfMonth-$year")
                            }
                        },
                        birthYear,
                        birthMonth - 1,
                        birthDay
                    )
                }
            } else {
                Globals.showCommonDatePicker(
                    this,
                    DatePickerDialog.OnDateSetListener { picker, year, month, dayOfMonth ->
                        // Display Selected date in textbox

                        val lmonth: String = String.format("%02d", month + 1)

                        activitySignUpBinding.etbirthday.setText("$lmonth-$dayOfMonth-$year")
                    }, cal
                )
            }
        }

        // Both links open WebViewLoadActivity. It reads the page title and the URL from the
        // "title" and "url" extras.
        activitySignUpBinding.tvTermsConditions.setOnClickListener {
            val intent = Intent(this, WebViewLoadActivity::class.java)
            intent.putExtra("title", "Terms & Conditions")
            intent.putExtra("url", "https://fitness-studio.example/")
            startActivity(intent)
        }

        activitySignUpBinding.tvPrivacyPolicy.setOnClickListener {
            val intent = Intent(this, WebViewLoadActivity::class.java)
            intent.putExtra("title", "Privacy & Policy")
            intent.putExtra("url", "https://fitness-studio.example/")
            startActivity(intent)
        }

        // The checks run in order and stop at the first failure. That failure shows one message
        // and moves focus to the field concerned, so the user fixes one problem per tap.
        activitySignUpBinding.btnSignUp.setOnClickListener {
            if (activitySignUpBinding.etFirstName.getText().toString().length == 0) {
                val errMgs = getString(R.string.first_name_err_mgs)
                Globals.showErrorMessage(this@SignUpActivity, errMgs)
                activitySignUpBinding.etFirstName.requestFocus()
            } else if (activitySignUpBinding.etLastName.getText().toString().length == 0) {
                val errMgs = getString(R.string.last_name_err_mgs)
                Globals.showErrorMessage(this@SignUpActivity, errMgs)
                activitySignUpBinding.etLastName.requestFocus()
            } else if (activitySignUpBinding.etEmail.getText().toString().length == 0) {
                val errMgs = getString(R.string.email_err_mgs)
                Globals.showErrorMessage(this@SignUpActivity, errMgs)
                activitySignUpBinding.etEmail.requestFocus()
            } else if (!Patterns.EMAIL_ADDRESS.matcher(activitySignUpBinding.etEmail.getText().toString()).matches()) {
                val errMgs = getString(R.string.email_valid_err_mgs)
                Globals.showErrorMessage(this@SignUpActivity, errMgs)
                activitySignUpBinding.etEmail.requestFocus()
            }
            else if (activitySignUpBinding.etMobileNumber.getText().toString().length == 0) {
                val errMgs = getString(R.string.mobile_err_mgs)
                Globals.showErrorMessage(this@SignUpActivity, errMgs)
                activitySignUpBinding.etMobileNumber.requestFocus()
            } else if (activitySignUpBinding.etWeight.getText().toString().length == 0) {
                val errMgs = getString(R.string.weight_error)
                Globals.showErrorMessage(this@SignUpActivity, errMgs)
                activitySignUpBinding.etWeight.requestFocus()
            } else if (activitySignUpBinding.etPassword.getText().toString().length == 0) {
                val errMgs = getString(R.string.password_err_mgs)
                Globals.showErrorMessage(this@SignUpActivity, errMgs)
                activitySignUpBinding.etPassword.requestFocus()
            } else if (!Globals.validPassword(activitySignUpBinding.etPassword.getText().toString())) {
                val errMgs = getString(R.string.password_valid_err_msg)
                Globals.showErrorMessage(this@SignUpActivity, errMgs)
                activitySignUpBinding.etPassword.requestFocus()
            } else if (activitySignUpBinding.etConfirmPassword.getText().toString().length == 0) {
                val errMgs = getString(R.string.confirm_password_err_mgs)
                Globals.showErrorMessage(this@SignUpActivity, errMgs)
                activitySignUpBinding.etConfirmPassword.requestFocus()
            } else if (activitySignUpBinding.etConfirmPassword.getText()
                    .toString() != activitySignUpBinding.etPassword.getText().toString()
            ) {
                val errMgs = getString(R.string.confirm_password_miss_match_err_mgs)
                Globals.showErrorMessage(this@SignUpActivity, errMgs)
                activitySignUpBinding.etPassword.requestFocus()
            } else if(!termsCondition){
                val errMgs = getString(R.string.terms_and_conditionserror)
                Globals.showErrorMessage(this@SignUpActivity, errMgs)
            }else {
                // All values go as strings. Fields with no input on this screen are sent as empty
                // strings, and the "1" flags are fixed.
                val params = HashMap<String, String>()

                params["firstname"] = activitySignUpBinding.etFirstName.getText().toString()
                params["lastname"] = activitySignUpBinding.etLastName.getText().toString()
                params["email"] = activitySignUpBinding.etEmail.getText().toString()
                params["mobile"] = activitySignUpBinding.etMobileNumber.getText().toString()
                params["password"] = activitySignUpBinding.etPassword.getText().toString()
                params["emailconfirm"] = "1"
                params["gender"] = lgender
                params["weight"] = activitySignUpBinding.etWeight.getText().toString()
                // Sends the value stored under "PUSH_TOKEN", converted with toString, as the
                // device token.
                params["token"] = preferenceHelper.getPreferences("PUSH_TOKEN").toString()
                params["special"] = "1"
                params["textconfirm"] = if (optInSMS) "1" else "0"
                // Converts the displayed "03-5-2001" into "03/5/2001" for the server.
                params["birthday"] = activitySignUpBinding.etbirthday.getText().toString().replace("-", "/")
                params["homephone"] = ""
                params["callme"] = ""
                params["type"] = ""

                // Starts a coroutine on the activity's scope, and netWorkCallSignup starts another
                // one inside it. Cancelling job in onDestroy stops both.
                launch{
                    netWorkCallSignup(params);
                }
            }
        }
    }

    /**
     * Sends a multipart POST through NetWorkMultipart using the injected subscription and
     * formRestService. Results arrive through onQueryNext and onQueryError.
     */
    private fun networkCall(params:HashMap<String, RequestBody>) {
        lateinit var progressDialog: AlertDialog
        object : NetWorkMultipart(
            this@SignUpActivity,
            subscription,
            formRestService,
            "post",
            "https://booking-api.example/online_booking_api/userregister/1589",
            "",
            params,
            preferenceHelper
        ) {
            override fun onStart() {
            }

            override fun onQueryNext(jsonObject: JsonObject) {
                Log.d(tag, Gson().toJson(jsonObject))
                // Only a "status" of exactly "1" counts as success. Any other value shows the
                // server's "message" in a popup.
                val stats = jsonObject["status"].asString.equals("1")
                if (stats) {
                    try {
                        // Each of these reads throws if its key is missing. The catch below then
                        // logs the error, dismisses the dialog and stays on this screen.
                        val slcId = jsonObject["slc_id"].asString
                        preferenceHelper.putPreferences("slc_id", slcId)
                        val memberId = jsonObject["clientid"].asString
                        preferenceHelper.putPreferences("id", memberId)
                        val name = jsonObject["name"].asString
                        preferenceHelper.putPreferences("name", name)
                        val email = jsonObject["email"].asString
                        preferenceHelper.putPreferences("email", email)
                        if(jsonObject.has("phone"))
                            preferenceHelper.putPreferences("phone", jsonObject["phone"].asString)

                        // Stores the response's "appt_type" under the "username" key. It also
                        // stores the password as typed in the field, not a value from the server.
                        preferenceHelper.putPreferences("username", jsonObject["appt_type"].asString)
                        preferenceHelper.putPreferences("password", activitySignUpBinding.etPassword.getText().toString())

                        progressDialog.dismiss()
                        preferenceHelper.putBoolPreferences("false", true)

                        val intent = Intent(this@SignUpActivity, MainActivity::class.java)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        progressDialog.dismiss()
                    }
                } else {
                    progressDialog.dismiss()
                    val message = jsonObject["message"].asString
                    val ok = getString(R.string.ok)
                    Globals.iOSStylePopupBtn(this@SignUpActivity, "", message, ok)
                }
            }

            /**
             * On a network error the dialog is dismissed and nothing else happens, so the form
             * stays filled in for a retry.
             */
            override fun onQueryError(e: Throwable?) {
                progressDialog.dismiss()
            }

            override fun onRefreshToken() {
            }
        }
    }

    private fun navigateToTermsAndConditionsPage() {
    }

    /**
     * Cancelling job stops any signup coroutine still running, and unsubscribing stops Rx work
     * from calling back into a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
        RxUtils.unsubscribe(subscription)
    }

    /**
     * Back always leads to LoginActivity and finishes this screen instead of popping the back
     * stack.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvPrivacyPolicy -> {
            }
        }
    }

    /**
     * The first tap clears the transformation method, which shows the text, and sets showPassword
     * to true. The next tap masks the text again.
     */
    fun onPasswordEyeIconClick() {
        if (showPassword) {
            activitySignUpBinding.etPassword.setTransformationMethod(PasswordTransformationMethod())
        } else
            activitySignUpBinding.etPassword.setTransformationMethod(null)
        showPassword = !showPassword
        // Re-evaluates the binding expressions so that anything in the layout that reads
        // showPassword or showConfirmPassword is redrawn.
        activitySignUpBinding.invalidateAll()
    }

    fun onConfirmPasswordEyeIconClick() {
        if (showConfirmPassword) {
            activitySignUpBinding.etConfirmPassword.setTransformationMethod(PasswordTransformationMethod())
        } else
            activitySignUpBinding.etConfirmPassword.setTransformationMethod(null)
        showConfirmPassword = !showConfirmPassword
        activitySignUpBinding.invalidateAll()
    }

    /**
     * Posts the params as form data through Globals. The response string is parsed once as a
     * JsonObject to check that it is valid, then again as a LoginVo to act on.
     */
    fun netWorkCallSignup(params:HashMap<String, String>) {
        launch {
                Globals.makePostFormDataServiceCall(
                    this@SignUpActivity,
                    "https://booking-api.example/online_booking_api/userregister/1589",
                    params,
                    object : OnServiceResponseListener {
                        override fun onServiceResponse(
                            responseString: String?,
                            progressDialog: CustomProgressDialog
                        ) {
                            val activity = this@SignUpActivity
                            // The !! throws if the callback passes null.
                            val responseText: String = responseString!!
                            val listener: CallBackListener<JsonObject?> =
                                object : CallBackListener<JsonObject?> {
                                    override fun onCallBack(response: JsonObject?) {
                                        // Parses responseText rather than the JsonObject passed
                                        // in. The response argument is used only for the debug
                                        // log.
                                        val loginVo = Globals.getSpecificVoObject(
                                            responseText,
                                            LoginVo::class.java
                                        )

                                        Log.d("VRV", "response!!!!!!!      $response")
                                        if (loginVo != null) {
                                            // On status "1", the client, staff and location ids
                                            // are saved, MainActivity is opened, and this activity
                                            // finishes so Back cannot return to the form.
                                            if (loginVo.status.equals("1")) {
                                                // Storing the login details in preference
                                                preferenceHelper.putBoolPreferences("false",  true)
                                                preferenceHelper.putPreferences("client_id", loginVo.clientid)
                                                preferenceHelper.putBoolPreferences("isStaff", loginVo.is_staff)
                                                preferenceHelper.putPreferences("staff_id", loginVo.staff_id)
                                                preferenceHelper.putPreferences("client_id", loginVo.clientid)
                                                preferenceHelper.putPreferences("slc_id", loginVo.slc_id)

                                                val goDashboard = Intent(this@SignUpActivity, MainActivity::class.java)
                                                startActivity(goDashboard);
                                                finish()
                                            } else {
                                                // The server's msg is put after "" so the Toast gets
                                                // a String even when msg is null.
                                                Toast.makeText(
                                                    this@SignUpActivity,
                                                    "" + loginVo.msg,
                                                    Toast.LENGTH_SHORT
                                                )
                                                    .show()
                                            }
                                        }
                                    }
                                }
                            try {
                                val jsonObject = Globals.getSpecificVoObject(
                                    responseText, JsonObject::class.java
                                )
                                // A response that parses to null shows a generic alert with an
                                // empty title. The second call inside the catch repeats it once if
                                // the first call throws.
                                if (jsonObject != null) {

                                    listener.onCallBack(jsonObject)
                                } else {

                                    try {
                                        Globals.showAlert(activity, "", null)
                                    } catch (e: Exception) {
                                        Globals.showAlert(activity, "", null)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                try {
                                    Globals.showSomethingWentWrongAlert(activity)
                                } catch (ex: java.lang.Exception) {
                                }
                            }
                        }
                    })
        }
    }


}
