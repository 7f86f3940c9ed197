/*
 * Base activity that ties a coroutine scope to its own lifecycle and offers a one-shot location
 * fetch plus a no-internet popup. onCreate creates the job and the fused location client, so it
 * must run before getCurrentLocation or any coroutine launch. The preference helper and REST
 * service fields are filled by injection, not by this class.
 */
package com.fenvarix.bodymetrx

import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.fenvarix.bodymetrx.constants.CallBackMethod
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import com.fenvarix.bodymetrx.constants.ProgressDialogUtil
import com.fenvarix.bodymetrx.networking.FormRestService
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import rx.Subscription

open class BaseActivity : AppCompatActivity(), CoroutineScope {

    lateinit var job: Job
    lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Joining the main dispatcher with job means cancelling job in onDestroy cancels every
     * coroutine launched from this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    var mLatitudeLabel: String? = null

    var mLongitudeLabel: String? = null

    var mLocation: Location? = null

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    @Inject
    lateinit var formRestService: FormRestService

    var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        job = Job()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }


    /**
     * Reports true only after a fix arrives, and reports false at once if the permission check
     * reports false.
     */
    fun getCurrentLocation(callBackMethod: CallBackMethod<Boolean>) {
        val progressDialog = ProgressDialogUtil.setProgressDialog(this, "Fetching Location...")
        progressDialog.show()
        Globals.locationPermissions(this, object : CallBackMethod<Boolean> {
            override fun onCallBack(t: Boolean) {
                if (t) {
                    val mLocationRequest = LocationRequest.create()
                    mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

                    val mLocationCallback = object : LocationCallback() {
                        override fun onLocationResult(locationResult: LocationResult) {
                            super.onLocationResult(locationResult)
                            // This runs before the loop below, so it logs the previous fix, or
                            // "0.0" when none was stored yet.
                            Log.d(
                                "Location",
                                "latitude" + (mLocation?.latitude ?: "0.0") + "Longitude" + (mLocation?.longitude ?: "0.0")
                            )
                            // Keeps the last location in the batch; an empty batch leaves
                            // mLocation unchanged but still reports true.
                            for (location in locationResult.locations) {
                                mLocation = location
                            }
                            // Removing this callback after the first result makes the request
                            // one-shot; otherwise every later update would report again.
                            fusedLocationClient.removeLocationUpdates(this)
                            progressDialog.dismiss()
                            callBackMethod.onCallBack(true)
                        }
                    }
                    fusedLocationClient.requestLocationUpdates(
                        mLocationRequest,
                        mLocationCallback, Looper.myLooper()!!
                    )
                } else {
                    progressDialog.dismiss()
                    callBackMethod.onCallBack(t)
                }
            }
        })


    }

    /**
     * Passes the title, message and retry label, read from string resources, to the popup helper.
     */
    fun showNoInternetDialog(){
        Globals.iOSStylePopupBtn(this, getString(R.string.no_internet_connection), getString(R.string.no_intertnet_message), getString(
            R.string.retry))
    }

}
