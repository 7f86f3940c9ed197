/*
 * Runs the screen that links the app to two wearables: a Fitbit account, through the login flow of
 * the fitbitsdk library, and a Polar heart-rate sensor found over Bluetooth. For Fitbit, a tap
 * either starts a login or reuses a stored session. The login result is saved as the
 * access_token_fit and userId preferences, the profile call replaces userId with the encodedId,
 * and both are posted to the backend before FitbitFragment is shown. When both preferences already
 * exist as the view is built, sendToken posts them at once. For Polar, a tap runs location,
 * Bluetooth and runtime-permission checks in order, and only a permission result with no denial
 * leads to scanDevices, which saves the first broadcasting device id and opens
 * PolarDetailsFragment. The hosting activity must implement SelectHomeListener.
 */
package com.fenvarix.bodymetrx.fragments

import android.Manifest
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Context.LOCATION_SERVICE
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.galrelor.fitbitsdk.authentication.AuthenticationHandler
import com.galrelor.fitbitsdk.authentication.AuthenticationManager
import com.galrelor.fitbitsdk.authentication.AuthenticationResult
import com.galrelor.fitbitsdk.gsonhelper.SafeGson
import com.galrelor.fitbitsdk.service.FitbitService
import com.galrelor.fitbitsdk.service.models.UserProfile
import com.polar.sdk.api.PolarBleApi
import com.polar.sdk.api.PolarBleApiDefaultImpl
import com.polar.sdk.api.model.PolarHrBroadcastData
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.databinding.ActivityIntegrationsBinding
import com.fenvarix.bodymetrx.listeners.CallBackListener
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.model.MembershipVo
import com.fenvarix.bodymetrx.networking.CustomProgressDialog

import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements AuthenticationHandler so that AuthenticationManager.onActivityResult can report the
 * login outcome back through onAuthFinished.
 */
class IntegrationsFragment : Fragment(), AuthenticationHandler {

    /**
     * Set from the host activity in onAttach and set again on the title-bar back tap; used to tell
     * the host to switch to its Home state.
     */
    var selectHomeListener: SelectHomeListener? = null


    /**
     * Filled in onCreate by the application component, so it must not be read before onCreate
     * runs; every preference read and write in this screen goes through it.
     */
    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityIntegrationsBinding

    /**
     * Tag for the request made in checkBlePermission; onRequestPermissionsResult ignores results
     * that carry any other code.
     */
    private val PERMISSION_REQUEST_CODE = 1

            /**
             * Created on first access, so the Polar SDK is set up only when scanDevices or the
             * guarded shutDown in onDestroy reaches it. Because it uses requireContext, that first
             * access must happen while the fragment is attached.
             */
            private val api: PolarBleApi by lazy {
                PolarBleApiDefaultImpl.defaultImplementation(requireContext(), PolarBleApi.ALL_FEATURES)
    }




    /**
     * Subscription for the Polar broadcast listen; null or disposed means no listen is running,
     * which scanDevices checks before it starts one.
     */
    private var broadcastDisposable: Disposable? = null
    private var scanDisposable: Disposable? = null

    /**
     * Injects dependencies before the view is built, so preferenceHelper exists when onCreateView
     * reads it. It then registers a back-press callback tied to this fragment's lifecycle, so the
     * callback stops receiving back presses once the fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (MainApplication().getComponent(requireActivity().applicationContext))!!.inject(this)
        // The callback is enabled from the start, so while registered it takes every back press
        // and removes this fragment by its tag instead of letting the activity handle back.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Globals.removeFragment(requireActivity(), ("IntegrationsFragment"))
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context);
        try {
            // The cast fails for a host that does not implement SelectHomeListener, and the
            // exception that is thrown again carries the host's name. The listener is read from
            // activity, not from the context argument.
            selectHomeListener = activity as SelectHomeListener;
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement onSomeEventListener");
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with attachToRoot false, since the fragment manager adds the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_integrations, container, false)
        initialization()

        // A stored userId and Fitbit token mean a link was made in an earlier session, so they are
        // sent to the backend straight away. On success the screen moves on to FitbitFragment
        // without any tap.
        if(!TextUtils.isEmpty(preferenceHelper.getPreferences("userId")) && !TextUtils.isEmpty(preferenceHelper.getPreferences("access_token_fit"))){
          sendToken()
        }


        // The title-bar back button tells the host to go Home before removing this fragment,
        // unlike the system back press, which only removes it.
        binding.layoutTitleBack.back.setOnClickListener {
            selectHomeListener = activity as SelectHomeListener;
            selectHomeListener!!.callEvent("Home")
            Globals.removeFragment(requireActivity(), ("IntegrationsFragment"))
        }

        binding.llFitbit.setOnClickListener {
            fitbitLogin()
        }

        // Polar setup starts with the device checks in permissionCheck; scanning is reached only
        // through onRequestPermissionsResult.
        binding.llpolar.setOnClickListener {
            permissionCheck()
        }
        binding.llViewWorkouts.setOnClickListener {
           changeFragmentTo(ViewWorkoutsFragment.newInstance(),"ViewWorkoutsFragment")
        }



        return binding.root
    }



    /**
     * Asks for the permissions that Bluetooth scanning needs on the running Android version:
     * BLUETOOTH_SCAN and BLUETOOTH_CONNECT on API 31 and up, fine location on 29 and 30, and
     * coarse location on 23 to 28. Below API 23 nothing is requested, so
     * onRequestPermissionsResult and scanDevices are not reached from here. For example, on API 30
     * the result arrives with one entry, for ACCESS_FINE_LOCATION.
     */
    private fun checkBlePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                    val componentPermissions: Array<String> = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)

                    requestPermissions(componentPermissions, PERMISSION_REQUEST_CODE)
                } else {
                    // Permission check
                    val componentPermission = Manifest.permission.ACCESS_FINE_LOCATION
                    requestPermissions(arrayOf(componentPermission), PERMISSION_REQUEST_CODE)
                }
            } else {
                // Permission check
                val componentPermission = Manifest.permission.ACCESS_COARSE_LOCATION
                requestPermissions(arrayOf(componentPermission), PERMISSION_REQUEST_CODE)
            }
        }
    }

    /**
     * Checks in order that the GPS provider is on, that fine location is granted and that
     * Bluetooth is on, and stops at the first failing check with a dialog for it. Only when all
     * three pass does it go on to the version-specific request in checkBlePermission. On a device
     * with no Bluetooth adapter, getDefaultAdapter gives null and the tap does nothing.
     */
    private fun permissionCheck() {
        val lm = requireContext().getSystemService(LOCATION_SERVICE) as LocationManager
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationEnabledCheck()
        } else if (ContextCompat.checkSelfPermission(
                (requireContext()),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            locationPermissionEnabledCheck()
        } else {
            BluetoothAdapter.getDefaultAdapter()?.let {
                if (!it.isEnabled) {
                    Globals.iOSStylePopupBtn(
                        this.requireContext(),
                        "",
                        "please enable bluetooth on your device.",
                        getString(R.string.ok)
                    )
                } else {
                    checkBlePermission()
                }
            }
        }
    }

    /**
     * Shows a non-cancellable dialog built on iosstyle_dialog. The positive button opens this
     * app's details page in system settings so the user can grant location there, and the negative
     * button only closes the dialog. Nothing here repeats the check, so the user has to tap the
     * Polar row again after coming back.
     */
    private fun locationPermissionEnabledCheck() {
        val dialog = Dialog(requireContext())
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        dialog.setContentView(R.layout.iosstyle_dialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Full width with a transparent window background, so only the layout's own drawing shows.
        dialog?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()

        // The views are looked up only after setContentView; the casts throw if the layout lacks
        // any of these ids.
        val tv_title = dialog.findViewById(R.id.tv_title) as TextView
        val tv_message = dialog.findViewById(R.id.tv_message) as TextView
        val tvPositive = dialog.findViewById(R.id.tvPositive) as TextView
        val tvNegative = dialog.findViewById(R.id.tvNegative) as TextView

        tv_message.text = "You need to grant permission to access location"
        tv_title.text = "Alert!"
        tvPositive.text = "Permission"
        tvNegative.text = "Quit app"
        tvPositive.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            val intent = Intent()
            // The package name written in the URI decides which app's details page opens.
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri =
                Uri.fromParts("package", "com.fenvarix.bodymetrx", null)
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)

        })
        tvNegative.setOnClickListener(View.OnClickListener {
            dialog.dismiss()


        })
    }

    /**
     * Uses the same dialog layout as locationPermissionEnabledCheck, but the positive button opens
     * the system location-source settings so the user can turn location on; the negative button
     * just closes the dialog.
     */
    fun locationEnabledCheck() {
        val dialog = Dialog(requireContext())
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        dialog.setContentView(R.layout.iosstyle_dialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()

        val tv_title = dialog.findViewById(R.id.tv_title) as TextView
        val tv_message = dialog.findViewById(R.id.tv_message) as TextView
        val tvPositive = dialog.findViewById(R.id.tvPositive) as TextView
        val tvNegative = dialog.findViewById(R.id.tvNegative) as TextView

        tv_message.text = "Please turn on location to proceed"
        tv_title.text = "Alert!"
        tvPositive.text = "Location Settings"
        tvNegative.text = "Quit app"
        tvPositive.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            val myIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(myIntent)
        })
        tvNegative.setOnClickListener(View.OnClickListener {
            dialog.dismiss()

        })
    }

    /**
     * Reached only after a permission result with no denied entry. With no listen running, it
     * subscribes to Polar heart-rate broadcasts. On the first broadcast it saves that device's id
     * under deviceId and disposes the subscription, so only one device is recorded. With a listen
     * already running, it disposes that listen instead of starting another. Either way
     * PolarDetailsFragment is shown right away, without waiting for a broadcast.
     */
    private fun scanDevices() {

        // A null subscription counts as disposed, so the first call starts a listen.
        val isDisposed = broadcastDisposable?.isDisposed ?: true
        if (isDisposed) {
            // Errors and completion are only logged, and deviceId then keeps whatever value it had
            // before.
            broadcastDisposable = api.startListenForPolarHrBroadcasts(null)
                .subscribe(
                    { polarBroadcastData: PolarHrBroadcastData ->
                        Globals.savePreferences(requireContext(),"deviceId",polarBroadcastData.polarDeviceInfo.deviceId)
                        broadcastDisposable!!.dispose()
                        Log.d(
                            "VRV",
                            "HR BROADCAST " +
                                    polarBroadcastData.polarDeviceInfo.deviceId +
                                    " HR: " + polarBroadcastData.hr +
                                    " batt: " + polarBroadcastData.batteryStatus
                        )
                    },
                    { error: Throwable ->
                        Log.e("VRV", "Broadcast listener failed. Reason $error")
                    },
                    { Log.d("VRV", "complete") }
                )
            changeFragmentTo(PolarDetailsFragment.newInstance(),"PolarDetailsFragment")

        } else {
            // A second pass while the first listen is still waiting stops it, so that listen saves
            // no id.
            broadcastDisposable?.dispose()

            changeFragmentTo(PolarDetailsFragment.newInstance(),"PolarDetailsFragment")

        }
    }

    /**
     * A live SDK session counts only together with a stored access_token_fit, and then the profile
     * call runs directly. Otherwise AuthenticationManager.login starts the Fitbit login, and its
     * outcome is handled in onActivityResult, which passes it to this fragment as the
     * AuthenticationHandler.
     */
    private fun fitbitLogin() {
        if (AuthenticationManager.isLoggedIn() && !TextUtils.isEmpty(preferenceHelper.getPreferences("access_token_fit"))) {
            onLoggedIn()
        } else {
            AuthenticationManager.login(requireActivity())
        }
    }

    /**
     * Sets the shared title bar's text to the account string.
     */
    private fun initialization() {
        binding.layoutTitleBack.tvTitle!!.text = resources.getString(R.string.account)

    }

    /**
     * Logs the tag and hands the fragment to Globals.changeFragment for the fl_fragment container;
     * all forward navigation on this screen uses this overload.
     */
    fun changeFragmentTo(fragment: Fragment,tag:String) {
        Log.d("VRV",""+tag)
        Globals. changeFragment(requireActivity() as AppCompatActivity,R.id.fl_fragment,fragment,tag)
    }

    private fun changeFragmentTo(fragment: Fragment) {
        selectHomeListener!!.callEvent("Home")
        preferenceHelper.putIntPreferences("from", 0)
        Globals. changeFragment( requireContext() as AppCompatActivity,R.id.fl_fragment,fragment)
    }

    /**
     * Posts salon_id, client_id and user_id as form data to the fitbit_token endpoint. The reply
     * is first parsed as a JsonObject and then again as MembershipVo. Status true opens
     * FitbitFragment, and false shows msg in a toast. A reply that parses to null gives an alert
     * with an empty message. Any exception during parsing or navigation shows the generic error
     * alert, and a failure of that alert is swallowed.
     */
    private fun sendToken(){
        val hashParam = HashMap<String, String>()
        hashParam["salon_id"] = Globals.SALONID
        hashParam["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        hashParam["user_id"] = preferenceHelper.getPreferences("userId").toString()


        Globals.makePostFormDataServiceCall(
            requireActivity(),
            "https://backend.example/wsbodymetrx_data/fitbit_token", hashParam,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?,
                    progressDialog: CustomProgressDialog
                ) {
                    // The activity is taken when the reply arrives, so the fragment must still be
                    // attached then or requireActivity throws.
                    val activity = requireActivity()
                    val response = responseString!!
                    // The listener reads response from the enclosing scope, so onCallBack parses
                    // the same text its JsonObject argument came from.
                    val listener = object : CallBackListener<JsonObject> {
                        override fun onCallBack(t: JsonObject) {

                            var vo = Globals.getSpecificVoObject(
                                response,
                                MembershipVo::class.java
                            )

                            if (vo != null && vo.status) {
                                changeFragmentTo(FitbitFragment.newInstance(),"FitbitFragment")
                            } else {
                                Toast.makeText(
                                    context, "" + vo?.msg, Toast.LENGTH_SHORT
                                ).show()
                            }

                            Log.d("VRV","response!!!!!!!      "+t.toString())

                        }
                    }

                    try {
                        val jsonObject = Globals.getSpecificVoObject(response, JsonObject::class.java)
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
                        } catch (e1: Exception) {
                        }
                    }

                }
            })
    }

    /**
     * Builds a FitbitService from the SDK's private Fitbit preferences and its client credentials,
     * then fetches the user profile asynchronously. On a reply with a body, the profile is turned
     * back into JSON so org.json can read user.encodedId. That id overwrites the stored userId
     * before sendAuthToken posts it, and the order matters because sendAuthToken reads userId from
     * preferences. Failures are only logged.
     */
    private fun onLoggedIn() {
        val sp = requireActivity().getSharedPreferences("Fitbit", Context.MODE_PRIVATE)
        val clientCredentials =
            AuthenticationManager.getAuthenticationConfiguration().clientCredentials
        val fitbitService = FitbitService(sp, clientCredentials)
        fitbitService.userService.profile().enqueue(object : Callback<UserProfile> {
            override fun onResponse(
                call: Call<UserProfile>?,
                response: Response<UserProfile>?
            ) {
                val gson = Gson()
                // An unsuccessful reply, such as 401 for a token Fitbit no longer accepts, has no
                // body and ends here like a failure.
                val json = gson.toJson(response!!.body() ?: return)
                Log.d("VRV", "RESPONSE: " + json)

                // getJSONObject and getString throw JSONException when a key is missing, so the
                // profile must serialize with a user object holding an encodedId string.
                val data = JSONObject(json)
                val user = data.getJSONObject("user")


                Log.d("VRV","encodedId!!!!!!!!!!!    "+user.getString("encodedId"))
                var userId = user.getString("encodedId")
                preferenceHelper.putPreferences("userId",userId)
                sendAuthToken()

            }

            override fun onFailure(call: Call<UserProfile>?, t: Throwable?) {
                Log.d("VRV", "ERROR: " + t?.message)
            }
        })
    }

    /**
     * Picks the message from the result status: dismissed uses login_dismissed, error uses the
     * SDK's message, and missing scopes are joined with commas and appended. For example, missing
     * scopes a and b read as the missing_scopes_error text followed by "a, b". Any other status
     * leaves the message empty, and the dialog can only be closed with its button.
     */
    private fun displayAuthError(authenticationResult: AuthenticationResult) {
        var message = ""
        when (authenticationResult.status) {
            AuthenticationResult.Status.dismissed ->
                message = getString(R.string.login_dismissed)
            AuthenticationResult.Status.error ->
                message = authenticationResult.errorMessage
            AuthenticationResult.Status.missing_required_scopes -> {
                val missingScopes: Iterable<*> = authenticationResult.missingScopes
                message =
                    getString(R.string.missing_scopes_error) + TextUtils.join(", ", missingScopes)
            }
            else -> {
            }
        }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.login_title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.yes) { dialog, which -> }
            .create()
            .show()
    }

    /**
     * Each activity result is first offered to AuthenticationManager, with this fragment as
     * handler; when it reports that it did not handle the result, the data is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (AuthenticationManager.onActivityResult(requestCode, resultCode, data, this)) {
        } else {
            Log.d("VRV","data!!!!!!!!!    "+data.toString())
        }
    }

    /**
     * On success the SDK result is serialized with SafeGson and read back with org.json, taking
     * access_token and user_id from its accessToken object. Both are stored, then onLoggedIn
     * continues the chain. A failed result goes to displayAuthError, and a null result does
     * nothing.
     */
    override fun onAuthFinished(authenticationResult: AuthenticationResult?) {
        if (authenticationResult != null && authenticationResult.isSuccessful) {
            val resultJson = JSONObject(SafeGson.toJson(authenticationResult))
            val tokenJson = resultJson.getJSONObject("accessToken")


            var accessToken = tokenJson.getString("access_token")
            var userId = tokenJson.getString("user_id")

            // These are the two values onCreateView checks on a later visit to resend them
            // automatically.
            preferenceHelper.putPreferences("access_token_fit","" + accessToken)
            preferenceHelper.putPreferences("userId","" + userId)

            onLoggedIn()

        } else if (authenticationResult != null) {
            displayAuthError(authenticationResult)
        }

    }

    /**
     * Uses the same form post and reply handling as sendToken, sent to fitbit_usertoken with the
     * stored Fitbit access token added as token. It runs after onLoggedIn has saved encodedId as
     * userId, so that id is the user_id sent.
     */
    private fun sendAuthToken(){
        val hashParam = HashMap<String, String>()
        hashParam["salon_id"] = Globals.SALONID
        hashParam["client_id"] = preferenceHelper.getPreferences("client_id").toString()
        hashParam["user_id"] = preferenceHelper.getPreferences("userId").toString()
        hashParam["token"] = preferenceHelper.getPreferences("access_token_fit").toString()


        Globals.makePostFormDataServiceCall(
            requireActivity(),
            "https://backend.example/wsbodymetrx_data/fitbit_usertoken", hashParam,
            object : OnServiceResponseListener {
                override fun onServiceResponse(
                    responseString: String?,
                    progressDialog: CustomProgressDialog
                ) {
                    val activity = requireActivity()
                    val response = responseString!!
                    val listener = object : CallBackListener<JsonObject> {
                        override fun onCallBack(t: JsonObject) {

                            var vo = Globals.getSpecificVoObject(
                                response,
                                MembershipVo::class.java
                            )

                            if (vo != null && vo.status) {
                               changeFragmentTo(FitbitFragment.newInstance(),"FitbitFragment")
                            } else {
                                Toast.makeText(
                                    context, "" + vo?.msg, Toast.LENGTH_SHORT
                                ).show()
                            }

                            Log.d("VRV","response!!!!!!!      "+t.toString())

                        }
                    }

                    try {
                        val jsonObject = Globals.getSpecificVoObject(response, JsonObject::class.java)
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
                        } catch (e1: Exception) {
                        }
                    }

                }
            })
    }

    private fun toggleButtonDown(button: Button, resourceId: Int) {
        toggleButton(button, true, getString(resourceId))
    }

    private fun toggleButton(button: Button, isDown: Boolean, text: String? = null) {
        if (text != null) button.text = text

        val buttonDrawable = button.background
        val wrappedDrawable = DrawableCompat.wrap(buttonDrawable!!)
        if (isDown) {
            DrawableCompat.setTint(wrappedDrawable, resources.getColor(R.color.colorPrimaryDark))
        } else {
            DrawableCompat.setTint(wrappedDrawable, resources.getColor(R.color.colorPrimary))
        }
        button.background = wrappedDrawable
    }

    /**
     * Scans only when the result carries PERMISSION_REQUEST_CODE and no entry is denied. For
     * example, on API 31 with BLUETOOTH_SCAN granted and BLUETOOTH_CONNECT denied, the loop
     * returns at the second entry and no scan starts. An empty result array has no denied entry,
     * so it leads to scanDevices.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if(requestCode == PERMISSION_REQUEST_CODE) {

            for(index in grantResults.indices) {

                val permission = grantResults[index]
                if(permission == PackageManager.PERMISSION_DENIED) {
                    Log.d("VRV","No sufficient permissions")
                    return
                }
            }

            Log.d("VRV","Needed permissions are granted")
            scanDevices()

        }
    }

    // Stops listening for broadcasts when none arrived before the screen went; the api exists
    // only once scanDevices has run.
    override fun onDestroy() {
        super.onDestroy()
        // RxJava's dispose does nothing on a subscription that is already disposed, so this also
        // covers the case where the first broadcast ended the listen.
        broadcastDisposable?.dispose()
        if (broadcastDisposable != null) api.shutDown()
    }

    companion object {
        /**
         * Factory for this fragment; it takes no arguments and sets none.
         */
        @JvmStatic
        fun newInstance() = IntegrationsFragment()
    }
}
