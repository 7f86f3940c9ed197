package com.fenvarix.bodymetrx.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.fenvarix.bodymetrx.MainApplication
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import javax.inject.Inject

/**
 * Bound by PolarDetailsFragment for the length of a workout. Each location fix is appended to the
 * pref "LocationsList", a Gson list of LatLng that the fragment reads when the workout ends.
 * Updates stop when the last client unbinds and the service is destroyed.
 */
class LocationUpdatesService : Service(), LocationListener {

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    private val binder = LocalBinder()
    private lateinit var locationManager: LocationManager

    inner class LocalBinder : Binder() {
        val service: LocationUpdatesService
            get() = this@LocationUpdatesService
    }

    override fun onCreate() {
        super.onCreate()
        MainApplication().getComponent(applicationContext)!!.inject(this)
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override fun onBind(intent: Intent): IBinder = binder

    /**
     * GPS fixes every Globals.locationUpdateMinTime ms, whatever the distance moved, delivered on
     * the calling thread's looper.
     */
    fun requestLocationUpdates() {
        try {
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                Globals.locationUpdateMinTime,
                Globals.locationUpdateMinDistance,
                this
            )
        } catch (e: SecurityException) {
            Log.e(TAG, "Location permission missing, no updates requested: ${e.message}")
        }
    }

    override fun onLocationChanged(location: Location) {
        val list = Globals.getLocationPointsFromSP(this, LOCATIONS_LIST)
        list.add(LatLng(location.latitude, location.longitude))
        preferenceHelper.putPreferences(LOCATIONS_LIST, Gson().toJson(list))
    }

    override fun onDestroy() {
        locationManager.removeUpdates(this)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "LocationUpdatesService"
        private const val LOCATIONS_LIST = "LocationsList"
    }
}
