/*
 * Collects an email address, checks it, and posts it as form data to a password-reset endpoint,
 * then shows the server's message and closes the screen when the reply reports success. onCreate
 * binds the layout and wires the click handlers. The login button runs three checks in order
 * (connectivity, then empty input, then email pattern) before forgotPasswordNetworkCall is
 * reached. That call runs in a coroutine on the activity's scope, and onDestroy cancels that
 * scope's job and releases the inherited subscription.
 */
package com.fenvarix.bodymetrx

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonObject
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.databinding.ActivityForgotpasswordBinding
import com.fenvarix.bodymetrx.listeners.CallBackListener
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import com.fenvarix.bodymetrx.networking.RxUtils
import kotlinx.coroutines.launch
import java.util.HashMap

class ForgotPasswordActivity : BaseActivity() {
    val tag = "VRV"

    private lateinit var activityForgotPasswordBinding: ActivityForgotpasswordBinding

    companion object {
        /**
         * Starts the screen with a bare intent and no extras.
         */
        fun navigate(context: Context) {
            context.startActivity(Intent(context, ForgotPasswordActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the layout is bound, so injected members are set before any click
        // handler can use them.
        MainApplication().getComponent(this)!!.inject(this)
        activityForgotPasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgotpassword)
        // Exposes this activity to the layout as its handler variable, so binding expressions in
        // the layout can call into it.
        activityForgotPasswordBinding.handler = this

        activityForgotPasswordBinding.ivBack.setOnClickListener {
            finish()
        }

        activityForgotPasswordBinding.btnSignUp.setOnClickListener {
        }
        activityForgotPasswordBinding.btnLogin.setOnClickListener {
            // Connectivity is checked first, so an offline user sees the no-internet dialog rather
            // than input errors.
            if (Globals.isNetworkAvailable(this)) {
                when {
                    activityForgotPasswordBinding.etUsername.text.toString().isEmpty() -> {
                        Globals.showErrorMessage(this, getString(R.string.email_err_mgs))
                        activityForgotPasswordBinding.etUsername.requestFocus()
                    }
                    !Patterns.EMAIL_ADDRESS.matcher(activityForgotPasswordBinding.etUsername.text.toString())
                        .matches() -> {
                        Globals.showErrorMessage(this, getString(R.string.email_valid_err_mgs))
                        activityForgotPasswordBinding.etUsername.requestFocus()
                    }
                    else -> {

                        forgotPasswordNetworkCall()
                    }
                }
            } else {
                showNoInternetDialog()
            }
        }
        activityForgotPasswordBinding.tvForgotPassword.setOnClickListener {
            showForgotPasswordDialog()
        }

        activityForgotPasswordBinding.tvTermsConditions.setOnClickListener{

            // The page title and address go to the web view screen as the "title" and "url"
            // extras.
            val intent = Intent(this, WebViewLoadActivity::class.java)

            intent.putExtra("title", "Terms & Conditions")
            intent.putExtra("url", "https://studio.example/")

            startActivity(intent)

        }


        activityForgotPasswordBinding.tvPrivacyPolicy.setOnClickListener{

            val intent = Intent(this, WebViewLoadActivity::class.java)
            intent.putExtra("title", "Privacy & Policy")
            intent.putExtra("url", "https://studio.example/")
            startActivity(intent)

        }



    }

    private fun showForgotPasswordDialog() {


    }



    private fun forgotPasswordNetworkCall() {

        val params = HashMap<String, String>()
        // The raw field text is sent untrimmed, the same string the pattern check accepted.
        params["login_email"] = activityForgotPasswordBinding.etUsername.text.toString()
        // Runs in the activity's coroutine scope, whose job is cancelled in onDestroy.
        launch {
            Globals.makePostFormDataServiceCall(this@ForgotPasswordActivity, "https://api.example/wsuserlogin/user_forgot_password/1589/", params, object : OnServiceResponseListener {
                override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                    val activity = this@ForgotPasswordActivity
                    val response = responseString!!
                    val listener = object : CallBackListener<JsonObject> {
                        override fun onCallBack(responseJson: JsonObject?) {

                            // A missing message field turns the toast text into the string "null".
                            Toast.makeText(this@ForgotPasswordActivity,""+responseJson?.get("message")?.asString,Toast.LENGTH_SHORT).show()

                            // Compares the element's JSON text: a boolean true gives "true" and
                            // closes the screen, while the quoted string "true" or a missing
                            // status does not match.
                            if(responseJson?.get("status").toString()=="true"){

                                finish()

                            }

                        }
                    }
                    try {
                        // A null parse result leads to a plain alert, and an exception leads to
                        // the something-went-wrong alert.
                        val specificVoObject = Globals.getSpecificVoObject(response, JsonObject::class.java)
                        if (specificVoObject != null) {
                            listener.onCallBack(specificVoObject)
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
                        } catch (e1: Exception) {
                        }
                    }

                }
            })

        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job stops coroutines started by launch once the activity is gone.
        job.cancel()
        RxUtils.unsubscribe(subscription)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        finish()

    }


}
