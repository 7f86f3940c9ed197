/*
 * Wraps EasyPermissions checks and requests for fine location, background location, and audio
 * recording together with storage. Each request uses its own request code, so its results can be
 * told apart in the permission result callback. The given text is shown as the rationale when the
 * system asks for one.
 */
package com.fenvarix.bodymetrx.constants

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.vmadalin.easypermissions.EasyPermissions

object Permissions {

    const val REQUEST_CODE_LOCATION_PERMISSION = 101
    const val REQUEST_CODE_BACKGROUND_LOCATION_PERMISSION = 102
    const val REQUEST_CODE_AUDIO_AND_STORAGE_PERMISSION = 103

    //Location Permission
    fun hasLocationPermissions(context: Context): Boolean {
        // Checks and requests only fine location, unlike Globals.locationPermissions, which asks
        // for coarse and fine together.
        return EasyPermissions.hasPermissions(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    fun requestLocationPermissions(activity: AppCompatActivity) {
        EasyPermissions.requestPermissions(
            activity,
            "This application cannot work without Location Permission",
            REQUEST_CODE_LOCATION_PERMISSION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    fun requestLocationPermissions(fragment: Fragment) {
        EasyPermissions.requestPermissions(
            fragment,
            "This application cannot work without Location Permission",
            REQUEST_CODE_LOCATION_PERMISSION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    //Background Location Permission
    fun hasBackgroundLocationPermission(context: Context): Boolean {
        // Background location became a separate permission in API 29; below that the check returns
        // true and the request does nothing.
        return if (Build.VERSION.SDK_INT >= 29) EasyPermissions.hasPermissions(
            context,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) else true
    }

    fun requestBackgroundLocationPermissions(activity: AppCompatActivity) {
        if (Build.VERSION.SDK_INT >= 29) EasyPermissions.requestPermissions(
            activity,
            "Background location permission is essential to this application. Without it we will not be able to" +
                    " provide you with our service.",
            REQUEST_CODE_BACKGROUND_LOCATION_PERMISSION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
    }

    //Audio And storage
    fun hasAudioAndStoragePermissions(context: Context): Boolean {
        // Returns true only when both permissions are granted.
        return EasyPermissions.hasPermissions(
            context,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    fun requestAudioAndStoragePermissions(activity: AppCompatActivity) {
        EasyPermissions.requestPermissions(
            activity,
            "This application cannot work without Audio and Storage Permission",
            REQUEST_CODE_AUDIO_AND_STORAGE_PERMISSION,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}
