/*
 * Shows a login screen that checks an email and password, posts them with the stored push token to
 * a login endpoint, and, when the reply's status reads "true", saves the returned client and staff
 * identifiers in preferences before opening MainActivity and closing itself. Other taps open the
 * sign-up, forgot-password and web-view screens. The login request runs inside a coroutine
 * launched on the activity, and onDestroy cancels the activity's job and Rx subscription. A second
 * request method fetches nutrient data for the stored client id and accepts nutrients_data as
 * either a JSON object or an array.
 */
package com.fenvarix.bodymetrx

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonObject
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.databinding.ActivityLoginnBinding
import com.fenvarix.bodymetrx.listeners.CallBackListener
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.LoginVo
import com.fenvarix.bodymetrx.model.NutrientsData
import com.fenvarix.bodymetrx.networking.AppComponent
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import com.fenvarix.bodymetrx.networking.RxUtils
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class LoginActivity : BaseActivity() {

    companion object {
        /**
         * Starts this screen from any Context and passes no extras.
         */
        fun navigate(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    private lateinit var activityLoginBinding: ActivityLoginnBinding

    val tag = "VRV"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Builds the component from a new MainApplication instance and injects this activity; the
        // non-null assertion throws if getComponent returns null.
        val appComponent: AppComponent = MainApplication().getComponent(this)!!
        appComponent.inject(this)
        try {
            // supportActionBar is null when the theme has no action bar; the !! then throws
            // NullPointerException, which the empty catch swallows so the screen still loads.
            this@LoginActivity.supportActionBar!!.hide()
        } catch (e: NullPointerException) {

        }
        activityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_loginn)
        // Hands this activity to the layout as its handler binding variable.
        activityLoginBinding.handler = this

        activityLoginBinding.btnSignUp.setOnClickListener {
            val signIntent = Intent(this, SignUpActivity::class.java)
            startActivity(signIntent)
        }

        activityLoginBinding.btnLogin.setOnClickListener {
            // Connectivity is checked first, so with no network no field is validated and only the
            // no-internet dialog appears.
            if (Globals.isNetworkAvailable(this)) {
                // Checks run in order and stop at the first failure, focusing that field: empty
                // email, then an email rejected by Patterns.EMAIL_ADDRESS (for example "a@b",
                // which lacks a dotted domain), then an empty password. Only length is tested for
                // the password, so a password of spaces passes.
                if (activityLoginBinding.etUsername.text.toString().length == 0) {
                    Globals.showErrorMessage(this@LoginActivity, getString(R.string.email_err_mgs))
                    activityLoginBinding.etUsername.requestFocus()
                } else if (!Patterns.EMAIL_ADDRESS.matcher(activityLoginBinding.etUsername.text.toString()).matches()) {
                    Globals.showErrorMessage(this@LoginActivity, getString(R.string.email_valid_err_mgs))
                    activityLoginBinding.etUsername.requestFocus()
                } else if (activityLoginBinding.etPassword.text.toString().length == 0) {
                    Globals.showErrorMessage(this@LoginActivity, getString(R.string.password_err_mgs))
                    activityLoginBinding.etPassword.requestFocus()
                } else {
                    loginNetworkCall()
                }
            } else {
                showNoInternetDialog()
            }
        }

        activityLoginBinding.tvForgotPassword.setOnClickListener {
            val forgotIntent = Intent(this, ForgotPasswordActivity::class.java)
            startActivity(forgotIntent)
        }

        activityLoginBinding.tvTermsConditions.setOnClickListener {
            val navigationIntent = Intent(this, WebViewLoadActivity::class.java)
            navigationIntent.putExtra("title", "Terms & Conditions")
            // Both links send the same url extra and differ only in title.
            navigationIntent.putExtra("url", "https://web.example/")
            startActivity(navigationIntent)
        }
        activityLoginBinding.tvPrivacyPolicy.setOnClickListener {
            val navigationIntent = Intent(this, WebViewLoadActivity::class.java)
            navigationIntent.putExtra("title", "Privacy & Policy")
            navigationIntent.putExtra("url", "https://web.example/")
            startActivity(navigationIntent)
        }

    }

    private fun loginNetworkCall() {
        // Form fields posted to the login endpoint; type is always sent as "1".
        val params: HashMap<String, String> = HashMap()
        params["login_email"] = activityLoginBinding.etUsername.text.toString()
        params["login_password"] = activityLoginBinding.etPassword.text.toString()
        val pushToken = preferenceHelper.getPreferences("PUSH_TOKEN")
        // Concatenating with "" turns a null token into the text "null" instead of leaving the
        // field empty.
        params["token"] = "" + pushToken
        params["type"] = "1"
        // Unqualified launch runs on the activity's own coroutine scope.
        launch {
            // call service
            Globals.makePostFormDataServiceCall(this@LoginActivity, "https://api.example/wsuserlogin/user_login/1589", params, object : OnServiceResponseListener {
                override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                    // responseString!! throws if the body is null; getResponseObject delivers the
                    // parsed JsonObject as t, while the raw string is parsed again into LoginVo.
                    Globals.getResponseObject(this@LoginActivity, responseString!!, object : CallBackListener<JsonObject> {
                        override fun onCallBack(t: JsonObject?) {
                            val loginVo = Globals.getSpecificVoObject(responseString, LoginVo::class.java)
                            Log.d("VRV", "response!!!!!!!      $t")
                            if (loginVo != null) {
                                // Only the exact text "true" counts as success; any other status
                                // shows the server's msg in a long toast, and a null loginVo does
                                // nothing at all.
                                if (loginVo.status.equals("true")) {
                                    // Sets the boolean preference keyed "false" to true, then
                                    // stores client_id (written twice with the same value),
                                    // isStaff, staff_id and slc_id.
                                    preferenceHelper.putBoolPreferences("false", true)
                                    preferenceHelper.putPreferences("client_id", loginVo.clientid)
                                    preferenceHelper.putBoolPreferences("isStaff", loginVo.is_staff)
                                    preferenceHelper.putPreferences("staff_id", loginVo.staff_id)
                                    preferenceHelper.putPreferences("client_id", loginVo.clientid)
                                    preferenceHelper.putPreferences("slc_id", loginVo.slc_id)

                                    val intent = Intent(this@LoginActivity, MainActivity::class.java)
                                    startActivity(intent)
                                    // Finishing removes the login screen from the back stack, so
                                    // Back from MainActivity does not return here.
                                    finish()
                                } else {
                                    Toast.makeText(this@LoginActivity, t?.get("msg")?.asString, Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    })
                }
            })
        }

    }

    private fun getNutrientsData() {
        val params: HashMap<String, String> = HashMap()
        params["salon_id"] = Globals.SALONID
        // The stored client id from a successful login is what scopes this request.
        params["client_id"] = preferenceHelper.getPreferences("client_id").toString()

        Globals.makePostFormDataServiceCall(this, "https://api.example/wsbodymetrx_data/get_client_nutrients_data", params, object : OnServiceResponseListener {
            override fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog) {
                Globals.getResponseObject(this@LoginActivity, responseString!!, object : CallBackListener<JsonObject> {
                    override fun onCallBack(t: JsonObject?) {
                        // Parsing json
                        val json = JSONObject(responseString)
                        val obj: Any
                        var loginVo: LoginVo? = null
                        obj = JSONTokener(json.get("nutrients_data").toString()).nextValue()
                        if (obj is JSONObject) {
                            loginVo = Globals.getSpecificVoObject(responseString, LoginVo::class.java)
                        } else if (obj is JSONArray) {
                            // nutrients_data came back as an array, so build the result from progress_data
                            loginVo = LoginVo()
                            // Each getJSONObject, getString and getBoolean below throws
                            // JSONException if progress_data, one of its three burn fields, status
                            // or msg is absent.
                            val progressData = NutrientsData()
                            val burnCalories =
                                json.getJSONObject("progress_data").getString("burn_calories")
                            progressData.burn_calories = burnCalories
                            val burnProteins =
                                json.getJSONObject("progress_data").getString("burn_proteins")
                            progressData.burn_proteins = burnProteins
                            val burnFat = json.getJSONObject("progress_data").getString("burn_fat")
                            progressData.burn_fat = burnFat
                            // The boolean status becomes "true" or "false", so the string
                            // comparison below works for both shapes.
                            loginVo.status = json.getBoolean("status").toString()
                            loginVo.msg = json.getString("msg")
                            // An empty NutrientsData gives the later calories read an object to
                            // read from.
                            loginVo.nutrients_data = NutrientsData()
                            loginVo.progress_data = progressData
                        }
                        Log.d("VRV", "response!!!!!!!      $t")
                        // Preferences are written only on success, but MainActivity opens whatever
                        // the status.
                        if (loginVo != null && loginVo.status.equals("true")) {
                            preferenceHelper.putPreferences("calories", loginVo.nutrients_data.calories)
                            preferenceHelper.putPreferences("status", loginVo.status)
                        }
                        val intent = Intent(this@LoginActivity, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                })

            }

        })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and stops the activity's job and Rx subscription together.
        this.job.cancel()
        RxUtils.unsubscribe(subscription)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
