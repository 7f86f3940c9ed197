/*
 * Gathers app-wide helpers in one object: keys and request codes, connectivity and permission
 * checks, and fragment switching. It also holds dialogs built on one iosstyle_dialog layout, map
 * marker bitmaps, geocoding, location lists stored in preferences, content Uri to file path
 * resolution, date reformatting, and heart-rate effort and calorie figures. Network requests go
 * through the private makeServiceCall. A public wrapper picks the body type, the call runs on an
 * OkHttp thread while a progress dialog shows, and the success body comes back on the UI thread to
 * an OnServiceResponseListener. parseResponseAndGetDataContent, also reachable under several alias
 * names, turns such a body into a JsonObject for a CallBackListener.
 */
package com.fenvarix.bodymetrx.constants

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.listeners.CallBackListener
import com.fenvarix.bodymetrx.listeners.OnServiceResponseListener
import com.fenvarix.bodymetrx.networking.CustomProgressDialog
import com.fenvarix.bodymetrx.networking.ServerSettingInterceptor

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Type
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

object Globals {
    /**
     * Needs at least one uppercase letter, one lowercase letter, one digit and one of #?!@$%^&*-,
     * and eight or more characters in all. "Passw0rd!" matches; "password1!" fails because it has
     * no uppercase letter.
     */
    const val passwordReq =
        "^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@\$%^&*-]).{8,}\$"

    /**
     * One or more letters followed by at least four letters, digits, underscores, @ or %. The
     * shortest match is therefore five characters and must start with a letter: "abcde" matches,
     * while "1abcd" and "abcd" do not.
     */
    const val userNameReq = "^([a-zA-Z])+([\\w@%]{4,})+\$"
    const val SALONID = "1589"
    const val MODULEID = "23533"

    const val directoryName = "Uzbkaway"
    const val record = "record"

    /**
     * Written only by getPath's downloads branch below API 23 and read right after. Because it is
     * a field of the object, it keeps its value between calls.
     */
    private var contentUri: Uri? = null

    const val buyNow = 1
    const val startNow = 1
    const val startLater = 2
    const val giftNow = 3

    /**
     * Keys under which getLocationPointsFromSP reads JSON lists of LatLng; the ride and tour keys
     * each have a shortcut reader below.
     */
    const val LOCATION_POINTS_LIST_FOR_RIDE = "LOCATION_POINTS_LIST_FOR_RIDE"
    const val LOCATION_POINTS_LIST_FOR_BR = "LOCATION_POINTS_LIST_FOR_BR"
    const val LOCATION_POINTS_LIST_FOR_TOUR = "LOCATION_POINTS_LIST_FOR_TOUR"
    const val TURN_BY_TURN_DIRECTIONS_INSTRUCTIONS_SHOWN =
        "TURN_BY_TURN_DIRECTIONS_INSTRUCTIONS_SHOWN"
    const val BR_LOCATION_DATA_RECEIVED = "BR_LOCATION_DATA_RECEIVED"
    const val IS_FREE_RIDE = "IS_FREE_RIDE"

    const val polylineWidth = 8

    /**
     * On API 23 and up, returns true only when the active network has a Wi-Fi, cellular, Ethernet
     * or Bluetooth transport; a network with only some other transport counts as offline. Older
     * versions use the connected state of the active NetworkInfo. No active network gives false on
     * either path.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val activeNetwork =
                connectivityManager.getNetworkCapabilities(network) ?: return false
            when {
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                else -> false
            }
        } else {
            connectivityManager.activeNetworkInfo?.isConnected ?: false
        }
    }

    /**
     * Adds the fragment over whatever is already in the container under the given tag, so the
     * earlier fragment stays attached beneath it. No back stack entry is made, so back does not
     * undo it. removeFragment finds the fragment again by the same tag.
     */
    fun changeFragment(
        appCompatActivity: AppCompatActivity,
        frameLayoutId: Int,
        fragment: Fragment, tag: String
    ) {
        val fragmentManager = appCompatActivity.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
        fragmentTransaction.add(frameLayoutId, fragment, tag)
        fragmentTransaction.commit()
    }

    /**
     * Replaces whatever is in the container instead of stacking on it, also without a back stack
     * entry.
     */
    fun changeFragment(
        appCompatActivity: AppCompatActivity,
        frameLayoutId: Int,
        fragment: Fragment
    ) {
        val fragmentManager = appCompatActivity.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
        fragmentTransaction.replace(frameLayoutId, fragment)
        fragmentTransaction.commit()
    }

    /**
     * Uses the left and right animations opposite to changeFragment's. The !! throws
     * NullPointerException when no fragment has that tag, so call it only after a fragment was
     * added under that tag.
     */
    fun removeFragment(activity: FragmentActivity, tag: String?) {
        val fragmentManager = activity.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val fragment = activity.supportFragmentManager.findFragmentByTag(tag)!!
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        fragmentTransaction.remove(fragment)
        fragmentTransaction.commit()
    }

    fun popupCustom(
        context: Context,
        title: String,
        message: String,
        positive: String,
        negative: String,
        listener: View.OnClickListener
    ) {
    }

    /**
     * A one-button notice on the shared layout. The title, negative button and divider are hidden.
     * The dialog cannot be cancelled, so the positive button is the only way to close it.
     */
    fun iOSStylePopup(
        context: Context,
        message: String,
        positive: String
    ) {
        // Every popup below repeats these steps: no title bar, a full-width window as tall as its
        // content, a transparent window background so only the layout's own drawing shows, and no
        // cancelling by back or outside tap.
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.iosstyle_dialog)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()

        val title = dialog.findViewById<TextView>(R.id.tv_title)
        val message1 = dialog.findViewById<TextView>(R.id.tv_message)
        val positive1 = dialog.findViewById<TextView>(R.id.tvPositive)
        val negative1 = dialog.findViewById<TextView>(R.id.tvNegative)
        val view_divider = dialog.findViewById<View>(R.id.view_divider)
        val view = dialog.findViewById<View>(R.id.view)
        view_divider.visibility = View.GONE
        negative1.visibility = View.GONE
        title.visibility = View.GONE

        message1.text = message
        positive1.text = positive

        positive1.setOnClickListener {
            dialog.dismiss()
        }

    }

    /**
     * Same one-button dialog, with an optional title. A non-empty title is shown and the view with
     * id view is hidden; an empty title hides the title and shows that view instead.
     */
    fun iOSStylePopupBtn(
        context: Context,
        title: String,
        message: String,
        positive: String
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.iosstyle_dialog)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()

        val title1 = dialog.findViewById<TextView>(R.id.tv_title)
        val message1 = dialog.findViewById<TextView>(R.id.tv_message)
        val positive1 = dialog.findViewById<TextView>(R.id.tvPositive)
        val negative1 = dialog.findViewById<TextView>(R.id.tvNegative)
        val view_divider = dialog.findViewById<View>(R.id.view_divider)
        val view = dialog.findViewById<View>(R.id.view)
        view_divider.visibility = View.GONE
        negative1.visibility = View.GONE
        title1.text = title
        if (title.length > 0) {
            title1.visibility = View.VISIBLE
            view.visibility = View.GONE
        } else {
            title1.visibility = View.GONE
            view.visibility = View.VISIBLE
        }

        message1.text = message
        positive1.text = positive

        positive1.setOnClickListener {
            dialog.dismiss()
        }

    }

    /**
     * Two-button variant in which both buttons only dismiss, so the caller learns no choice. The
     * title text is set, but its visibility stays as the layout defines it.
     */
    fun iOSStylePopupBtn(
        context: Context,
        title: String,
        message: String,
        positive: String,
        negative: String
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.iosstyle_dialog)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()

        val title1 = dialog.findViewById<TextView>(R.id.tv_title)
        val message1 = dialog.findViewById<TextView>(R.id.tv_message)
        val positive1 = dialog.findViewById<TextView>(R.id.tvPositive)
        val negative1 = dialog.findViewById<TextView>(R.id.tvNegative)
        val view_divider = dialog.findViewById<View>(R.id.view_divider)
        val view = dialog.findViewById<View>(R.id.view)
        view_divider.visibility = View.VISIBLE
        negative1.visibility = View.VISIBLE

        title1.text = title
        message1.text = message
        positive1.text = positive
        negative1.text = negative

        positive1.setOnClickListener {
            dialog.dismiss()
        }

        negative1.setOnClickListener {
            dialog.dismiss()

        }

    }

    /**
     * The divider and the negative button are not touched here, so they keep the visibility the
     * layout gives them.
     */
    fun iOSStylePopupBack(
        context: Context,
        title: String,
        message: String,
        positive: String, onClick: View.OnClickListener
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.iosstyle_dialog)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()

        val title1 = dialog.findViewById<TextView>(R.id.tv_title)
        val message1 = dialog.findViewById<TextView>(R.id.tv_message)
        val positive1 = dialog.findViewById<TextView>(R.id.tvPositive)
        val negative1 = dialog.findViewById<TextView>(R.id.tvNegative)
        val view = dialog.findViewById<View>(R.id.view)
        if (title.length > 0) {
            title1.visibility = View.VISIBLE
            view.visibility = View.GONE
        } else {
            title1.visibility = View.GONE
            view.visibility = View.VISIBLE
        }

        title1.text = title
        message1.text = message
        positive1.text = positive

        positive1.setOnClickListener {
            dialog.dismiss()
            // Dismissing before the callback means onClick runs after the dialog is gone, so it
            // can open another dialog or finish the activity.
            onClick.onClick(it)
        }
        negative1.setOnClickListener {
            dialog.dismiss()
        }

    }

    /**
     * The positive button opens this app's system details screen, where permissions can be
     * changed; the negative button only closes the dialog.
     */
    fun goToSettings(
        context: Context,
        title: String,
        message: String,
        positive: String
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.iosstyle_dialog)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()

        val title1 = dialog.findViewById<TextView>(R.id.tv_title)
        val message1 = dialog.findViewById<TextView>(R.id.tv_message)
        val positive1 = dialog.findViewById<TextView>(R.id.tvPositive)
        val negative1 = dialog.findViewById<TextView>(R.id.tvNegative)
        val view_divider = dialog.findViewById<View>(R.id.view_divider)
        val view = dialog.findViewById<View>(R.id.view)
        view_divider.visibility = View.VISIBLE
        negative1.visibility = View.VISIBLE


        title1.text = title
        message1.text = message
        positive1.text = positive

        positive1.setOnClickListener {
            dialog.dismiss()
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package name is written here as a fixed string instead of being read from
            // context, so it has to match the app's package.
            val uri: Uri = Uri.fromParts("package", "com.fenvarix.bodymetrx", null)
            intent.data = uri
            // Needed so startActivity also works when the context is not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
        negative1.setOnClickListener {
            dialog.dismiss()

        }

    }

    /**
     * Like goToSettings, but the negative button also runs onClick; locationPermissions uses this
     * to close the app when the user declines.
     */
    fun goToSettingsBack(
        context: Context,
        title: String,
        message: String,
        positive: String,
        onClick: View.OnClickListener
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.iosstyle_dialog)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()

        val title1 = dialog.findViewById<TextView>(R.id.tv_title)
        val message1 = dialog.findViewById<TextView>(R.id.tv_message)
        val positive1 = dialog.findViewById<TextView>(R.id.tvPositive)
        val negative1 = dialog.findViewById<TextView>(R.id.tvNegative)
        val view_divider = dialog.findViewById<View>(R.id.view_divider)
        val view = dialog.findViewById<View>(R.id.view)
        view_divider.visibility = View.VISIBLE
        negative1.visibility = View.VISIBLE


        title1.text = title
        message1.text = message
        positive1.text = positive

        positive1.setOnClickListener {
            dialog.dismiss()
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri: Uri = Uri.fromParts("package", "com.fenvarix.bodymetrx", null)
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        negative1.setOnClickListener {
            dialog.dismiss()
            onClick.onClick(it)
        }

    }

    interface Clickable {
        fun onClick()
    }

    fun showErrorMessage(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    /**
     * Stores plain text labelled "text" as the primary clip and confirms with a long toast.
     */
    fun copyTextToClipboard(context: Context, textToCopy: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", textToCopy)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, "copied", Toast.LENGTH_LONG).show()

    }

    /**
     * With no primary clip, or an item whose text is null, Kotlin's toString on null yields the
     * four-letter string "null", not an empty result.
     */
    fun pasteTextFromClipboard(context: Context): String {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val item = clipboard.primaryClip?.getItemAt(0)
        return item?.text.toString()
    }

    /**
     * Returns true when context is null, below API 23, or when the array is empty. Otherwise it
     * returns false at the first permission not granted.
     */
    fun hasPermissions(context: Context?, permissions: Array<String>): Boolean {
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (permission in permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }


    const val PERMISSION_REQ_ID_RECORD_AUDIO = 22
    const val PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE = 23
    const val LOCATION_ACCURACY = 100
    const val locationUpdateMinDistance = 0f
    /**
     * Five seconds, written as 5 * 1000 milliseconds.
     */
    const val locationUpdateMinTime = 5 * 1000L

    /**
     * Asks through Dexter for coarse and fine location and delivers the callbacks on the calling
     * thread. If all are granted it reports true. If any is permanently denied it shows the
     * settings dialog and reports nothing. Otherwise any denial reports false. Because the
     * permanent case is checked first, a mix of permanent and plain denials goes to settings, and
     * callBackMethod is not called on that path.
     */
    fun locationPermissions(context: Context, callBackMethod : CallBackMethod<Boolean>){


        // Both permissions are checked together and reported in one MultiplePermissionsReport.
        Dexter.withContext(context)
            .withPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ).withListener(object : MultiplePermissionsListener
            {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?)
                {
                    // A null report runs no branch, so the callback is never called.
                    report?.let {

                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted())  {
                            callBackMethod.onCallBack(true)
                        } else if (report.isAnyPermissionPermanentlyDenied) {
                            // permanent denial: offer the app settings, or close the app
                            goToSettingsBack(
                                context!!,
                                "Permission",
                                "It looks like you have turned off location.Permission required for this feature",
                                context.getString(R.string.settings)) {

                                if (context is AppCompatActivity) {
                                    // finishAffinity finishes this activity and those below it in
                                    // the same task.
                                    context.finishAffinity();
                                } else {
                                    (context as AppCompatActivity).finishAffinity();
                                }
                            }
                        } else if (report.deniedPermissionResponses.size > 0) {
                            callBackMethod.onCallBack(false)
                        }

                    }

                }

                // Goes straight on to the system prompt without showing a rationale of its own.
                override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?)
                {
                    token?.continuePermissionRequest()
                }

            })
            .withErrorListener {
                // Dexter errors are shown by their enum name; the cast requires the context to be
                // an AppCompatActivity.
                iOSStylePopup(context as AppCompatActivity, it.name, context.getString(R.string.ok))
            }
            .onSameThread()
            .check()
    }

    /**
     * The cast means the resource must decode to a BitmapDrawable; a vector or shape drawable
     * throws ClassCastException. The result is always 60x60 pixels and unfiltered, whatever the
     * source's aspect ratio.
     */
    fun customSizeMarkerIcon(context: Context, resource: Int): Bitmap {

        val vectorDrawable = ContextCompat.getDrawable(context, resource)
        val bitmap = vectorDrawable as BitmapDrawable
        return Bitmap.createScaledBitmap(
            bitmap.bitmap,
            60,
            60,
            false
        )
    }

    /**
     * Takes height before width, while createScaledBitmap takes width first; the call below passes
     * them in the right order.
     */
    fun customSizeMarkerIcon(context: Context, resource: Int, height: Int, width: Int): Bitmap {

        val vectorDrawable = ContextCompat.getDrawable(context, resource)
        val bitmap = vectorDrawable as BitmapDrawable
        return Bitmap.createScaledBitmap(
            bitmap.bitmap,
            width,
            height,
            false
        )
    }

    /**
     * Draws the drawable at its intrinsic size into a new ARGB_8888 bitmap for a map marker.
     * Drawables whose intrinsic width or height is -1, such as plain colours, make createBitmap
     * throw.
     */
    fun getMarkerIconFromDrawable(drawable: Drawable): BitmapDescriptor {
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Unlike customSizeMarkerIcon, this also works for vector resources, because it draws the
     * drawable instead of casting it. setBounds must come before draw, since a drawable with empty
     * bounds paints nothing. An id that does not resolve makes the !! throw.
     */
    fun bitmapFromVector(context: Context, vectorResId: Int): BitmapDescriptor? { // below line is use to generate a drawable.
        val vectorDrawable = ContextCompat.getDrawable(
            context!!, vectorResId
        )

        // below line is use to set bounds to our vector drawable.
        vectorDrawable!!.setBounds(
            0,
            0,
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight
        )

        // below line is use to create a bitmap for our
        // drawable which we have added.
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        // below line is use to add bitmap in our variable.
        val canvas = Canvas(bitmap)

        // below line is use to draw our
        // vector drawable in canvas.
        vectorDrawable.draw(canvas)

        // after generating our bitmap we are returning our bitmap.
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }


    /**
     * Wraps a string as a text/plain request body; a null value throws at the !!.
     */
    fun toRequestBody(value: String?): RequestBody {
        return value!!.toRequestBody("text/plain".toMediaTypeOrNull())
    }

    /**
     * "1" gives "Scenic", "2" gives "Historic", and anything else an empty string.
     */
    fun surfaceType(value: String): String {
        return if (value=="1") {
            "Scenic"
        } else if (value=="2") {
            "Historic"
        }else{
            ""
        }
    }

    /**
     * Asks the platform Geocoder for one result and returns its first address line. No result, or
     * an IOException (which is logged), gives an empty string. getFromLocation blocks while it
     * looks up, so it belongs off the main thread.
     */
    fun getLocationFromLatiLng(context: Context,lati: Double,longi: Double): String?{
        val geocoder = Geocoder(context, Locale.getDefault())
        var result : String = ""
        try
        {
            val addressList: List<Address>? =
                geocoder.getFromLocation(lati, longi, 1)
            if (addressList != null && addressList.size > 0)
            {
                val address: Address = addressList.get(0)
                result= address.getAddressLine(0)
            }
        }
        catch (e: IOException) {
            Log.e("Locations Address", "Unable connect to GeoCoder", e)
        }
        return result
    }

    /**
     * Same lookup, but returns the address's feature name instead of the full address line.
     */
    fun getLocationName(context: Context,lati: Double,longi: Double): String?{
        val geocoder = Geocoder(context, Locale.getDefault())
        var result : String = ""
        try
        {
            val addressList: List<Address>? =
                geocoder.getFromLocation(lati, longi, 1)
            if (addressList != null && addressList.size > 0)
            {
                val address: Address = addressList.get(0)

                result= address.featureName
            }
        }
        catch (e: IOException) {
            Log.e("Locations Address", "Unable connect to GeoCoder", e)
        }
        return result
    }

    /**
     * Both validators match the whole string against the patterns above, not just a part of it.
     */
    fun validUsername(userName: String): Boolean {
        return Pattern.compile(userNameReq).matcher(userName).matches()
    }

    fun validPassword(password: String): Boolean {
        return Pattern.matches(passwordReq, password)
    }


    const val SP_KEY = "SP_KEY";
    const val SCREEN_RECORD_REQUEST_CODE = 777;

    /**
     * Logs at info level under tag SKP as "SimpleName :: message @ canonical.Name". For anonymous
     * objects, such as makeServiceCall's Callback, the simple name is empty and the canonical part
     * prints "null"; a null object prints "null" on both sides.
     */
    fun log(currentObject: Any?, log: String) {
        Log.i(
            "SKP",
            "${currentObject?.javaClass?.simpleName ?: "null"} :: $log @ ${currentObject?.javaClass?.canonicalName ?: "null"}"
        )
    }

    fun toast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    /**
     * Reads a JSON array of LatLng from the default SharedPreferences. A missing or empty value
     * gives a new empty list, while malformed JSON makes Gson throw. The TypeToken keeps the
     * element type, which a plain class literal would lose to erasure.
     */
    fun getLocationPointsFromSP(context: Context, key: String): ArrayList<LatLng> {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val locationDataSP = pref.getString(key, "")
        return if (TextUtils.isEmpty(locationDataSP)) {
            arrayListOf()
        } else {
            val listType = object : TypeToken<ArrayList<LatLng>>() {}.type
            Gson().fromJson<ArrayList<LatLng>>(locationDataSP, listType)
        }
    }

    fun getLocationPointsFromSPForTour(context: Context): ArrayList<LatLng> {
        return getLocationPointsFromSP(context, LOCATION_POINTS_LIST_FOR_TOUR)
    }

    fun getLocationPointsFromSPForRide(context: Context): ArrayList<LatLng> {
        return getLocationPointsFromSP(context, LOCATION_POINTS_LIST_FOR_RIDE)
    }

    /**
     * commit writes synchronously and blocks the caller until the write finishes; its success
     * result is discarded. It uses the same default preferences that getLocationPointsFromSP
     * reads.
     */
    fun savePreferences(context: Context, key: String, value: String) {
        val pref =
            PreferenceManager.getDefaultSharedPreferences(context)
        pref.edit().putString(key, value).commit()
    }

    /**
     * Sends a multipart POST in which each fileHm entry becomes a file part named by its key and
     * each stringHm entry becomes a text field.
     */
    fun makeMultiPartServiceCall(
        activity: Activity, url: String,
        stringHm: HashMap<String, String>?, fileHm: HashMap<String, File>,
        onServiceResponseListener: OnServiceResponseListener,
    ) {
        makeServiceCall(
            activity,
            url,
            stringHm,
            onServiceResponseListener,
            true,
            Keys.MULTIPART,
            fileHm
        )
    }

    /**
     * Sends src, which must be a HashMap<String, String> or null, as a URL-encoded POST form.
     */
    fun makePostFormDataServiceCall(
        activity: Activity, url: String?,
        src: Any?, onServiceResponseListener: OnServiceResponseListener,
    ) {
        makeServiceCall(
            activity,
            url,
            src,
            onServiceResponseListener,
            true,
            Keys.POST_FORM_DATA,
            null
        )
    }

    /**
     * Sends src, serialized by Gson, as a raw JSON POST body.
     */
    fun makePostRawServiceCall(
        activity: Activity,
        url: String?,
        src: Any?,
        onServiceResponseListener: OnServiceResponseListener,
    ) {
        makeServiceCall(activity, url, src, onServiceResponseListener, true, Keys.POST, null)
    }

    /**
     * Shows a progress dialog if the activity is still alive, builds the body for methodType, and
     * enqueues the call. On failure it always closes the dialog; after a response it closes the
     * dialog only when closeProgressDialog is true. Failures and error codes become toasts, and a
     * success body goes to the listener on the UI thread.
     */
    private fun makeServiceCall(
        activity: Activity, url: String?, src: Any?,
        onServiceResponseListener: OnServiceResponseListener,
        closeProgressDialog: Boolean, methodType: String,
        fileHm: HashMap<String, File>?,
    ) {

        // The dialog is created even for a finishing activity but shown only when the activity is
        // alive; an error while showing is logged and does not stop the request.
        val dialog = CustomProgressDialog(activity)
        if (!activity.isFinishing && !activity.isDestroyed) {
            try {
                if (!dialog.isShowing) {
                    dialog.show()
                }
            } catch (ex: Exception) {
                Log.e("@#$@#$@#$", "makeServiceCall: ---> ${ex.message}")
                ex.printStackTrace()
            }
        }
        // The content view is set on the dialog after show, whether or not it was shown.
        dialog.setContentView(R.layout.progressdialog)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Connect and write time out after 20 seconds, reads after 30.
        val timeout: Long = 20
        log(this, "${Keys.API_CALL}url : $url")
        log(this, "${Keys.API_CALL}src : $src")
        // Gson serializes src for every method, and a null src becomes the JSON text null; only
        // POST, DELETE and PATCH send this JSON.
        val json: String = Gson().toJson(src)
        log(this, "${Keys.API_CALL}json : $json")

        // A new client is built for each call, and ServerSettingInterceptor runs on every request
        // it makes.
        val client = OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(ServerSettingInterceptor())
            .build()
        // A methodType not matched below leaves this builder at OkHttp's default GET with no body;
        // a null url throws at the !!.
        var builder: Request.Builder = Request.Builder().url(url!!)

        log(this, "!TextUtils.isEmpty(json) : ${!TextUtils.isEmpty(json)}")

        if (methodType == Keys.POST || methodType == Keys.DELETE || methodType == Keys.PATCH) {
            builder = builder.method(methodType, json.toRequestBody(Keys.MEDIA_TYPE_JSON))
        }

        if (methodType == Keys.POST_FORM_DATA) {
            val formBodyBuilder = FormBody.Builder()
            if (src != null) {
                // The cast checks only the HashMap class at runtime; a key or value that is not a
                // String fails later, when the loop destructures the entry.
                val hm: HashMap<String, String> = src as HashMap<String, String>
                for ((key, value) in hm) {
                    formBodyBuilder.add(key, value)


                }
            }
            val formBody = formBodyBuilder.build()
            // The form fields go out URL-encoded as a POST.
            builder = builder.method(Keys.POST, formBody)

        }
        if (methodType == Keys.MULTIPART) {
            // Files are added before string fields, each under its key with the file's own name as
            // the part's filename.
            val formBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            if (fileHm != null) {
                for ((key, value) in fileHm) {
                    formBodyBuilder.addFormDataPart(
                        key,
                        value.name, value.asRequestBody("file".toMediaTypeOrNull())
                    )


                }
            }
            if (src != null) {
                val hm: HashMap<String, String> = src as HashMap<String, String>
                for ((key, value) in hm) {
                    formBodyBuilder.addFormDataPart(key, value)


                }
            }
            val formBody = formBodyBuilder.build()
            builder = builder.method(Keys.POST, formBody)

        }

        val request = builder.build()
        log(this, "${Keys.API_CALL}request : $request")
        // enqueue runs the call on an OkHttp worker thread, which is why every UI update in the
        // callbacks goes through runOnUiThread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (dialog.isShowing)
                    dialog.dismiss()
                // UnknownHostException, raised when the host name cannot be resolved as happens
                // offline, gets a fixed hint; other failures show their own message.
                if (e is UnknownHostException) {
                    activity.runOnUiThread {
                        toast(activity, "please check your internet.")
                    }
                } else {
                    activity.runOnUiThread {
                        toast(activity, "${e.message}")
                    }
                }
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                // All three public wrappers above pass true here.
                if (closeProgressDialog) {
                    if (dialog.isShowing)
                        dialog.dismiss()


                }
                // use closes the response when the block ends, so the body is read into a string
                // inside it before being handed to the UI thread.
                response.use {
                    log(this, "${Keys.API_CALL}response : $response")
                    log(this, "${Keys.API_CALL}response.body : ${response.body}")
                    // For a non-2xx code the listener is not called. For example, a 404 shows the
                    // fixed text, then 404 and the status message, in one long toast.
                    if (!response.isSuccessful) {
                        activity.runOnUiThread {
                            toast(
                                activity, "Something went wrong! Please try again later.\n" +
                                        "${response.code}\n${response.message}"
                            )
                        }
                    } else {
                        // Each response header is printed to standard output as "name: value"
                        // before the body is read.
                        for ((name, value) in response.headers) {
                            println("$name: $value")
                        }
                        handleSuccessResponse(response.body!!.string())
                    }
                }
            }

            private fun handleSuccessResponse(responseBodyString: String) {
                log(this, "${Keys.API_CALL}responseBodyString : $responseBodyString")
                activity.runOnUiThread {
                    // The listener also receives the dialog, which has already been dismissed when
                    // closeProgressDialog was true.
                    onServiceResponseListener.onServiceResponse(responseBodyString, dialog)
                }
            }
        })
    }


    /**
     * Parses responseString as a JsonObject and hands it to callBackListener cast to T. A null
     * parse result, from malformed JSON or empty input, shows an empty Ok alert. Any exception,
     * including one thrown by the callback itself, is printed and shows the something-went-wrong
     * alert instead.
     */
    fun <T> parseResponseAndGetDataContent(
        activity: Activity,
        responseString: String, callBackListener: CallBackListener<T>, isDataArray: Boolean,
    ) {
        try {
            // Uses the Class overload, which catches malformed JSON and returns null instead.
            val jsonObject: JsonObject? = getSpecificVoObject(responseString, JsonObject::class.java)
            if (jsonObject != null) {

                // The cast is unchecked, so a T other than JsonObject or a supertype fails only
                // when the callback uses the value; that exception is caught below.
                callBackListener.onCallBack(jsonObject as T)


            } else {
                try {
                    showAlert(activity, "", null)
                } catch (e: Exception) {
                    showAlert(activity, "", null)
                }
            }
        } catch (th: Exception) {
            th.printStackTrace()
            try {
                showSomethingWentWrongAlert(activity)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Gson returns null for empty input, and malformed JSON is caught and also turned into null,
     * so callers only need to test for null.
     */
    fun <T> getSpecificVoObject(jsonString: String?, aClass: Class<T>?): T? {
        return try {
            Gson().fromJson(jsonString, aClass)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Unlike the Class overload, this one lets a JsonSyntaxException propagate to the caller.
     */
    fun <T> getSpecificVoObject(jsonString: String?, typeOfT: Type?): T? {
        return Gson().fromJson<T>(jsonString, typeOfT)
    }

    /**
     * Shows the something_went_wrong_message string in a plain Ok alert.
     */
    fun showSomethingWentWrongAlert(activity: Activity) {
        showAlert(
            activity, "",
            activity.getString(R.string.something_went_wrong_message)
        )
    }

    /**
     * The Ok button only closes the dialog; a null message leaves the body empty.
     */
    fun showAlert(context: Context?, title: String?, message: String?) {
        AlertDialog.Builder(context).setMessage(message).setPositiveButton("Ok") { _, _ -> }.create().show()
    }

    /**
     * Opens on today's year, month and day from the default calendar. Each non-null bound limits
     * which dates can be picked, by its time in milliseconds.
     */
    fun showCommonDatePicker(
        context: Context,
        onDateSetListener: DatePickerDialog.OnDateSetListener,
        minDateCal: Calendar?,
        maxDateCal: Calendar?,
    ) {
        var datePickerDialog: DatePickerDialog? = null
        val cal: Calendar = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)
        datePickerDialog = DatePickerDialog(
            context,
            onDateSetListener,
            year,
            month,
            day
        )
        if (maxDateCal != null) {
            datePickerDialog.getDatePicker().setMaxDate(maxDateCal.timeInMillis)
        }
        if (minDateCal != null) {
            datePickerDialog.getDatePicker().setMinDate(minDateCal.timeInMillis)
        }
        datePickerDialog.show()
    }

    /**
     * Sets only an upper bound, so no date after maxDateCal can be picked.
     */
    fun showCommonDatePicker(
        context: Context,
        onDateSetListener: DatePickerDialog.OnDateSetListener,
        maxDateCal: Calendar?,
    ) {
        showCommonDatePicker(context, onDateSetListener, null, maxDateCal)
    }

    /**
     * Opens on the given date; mMonth is zero-based as in Calendar, so 0 is January.
     */
    fun showCommonDatePicker(
        context: Context,
        onDateSetListener: DatePickerDialog.OnDateSetListener,
        mYear: Int,
        mMonth: Int,
        mDate: Int,
    ) {
        DatePickerDialog(context, onDateSetListener, mYear, mMonth, mDate).show()
    }

    /**
     * The English locale keeps the digits ASCII whatever the device language.
     */
    fun getCurrentDate(): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
    }

    /**
     * Reformats a yyyy-MM-dd string as MM.dd.yyyy and returns the input unchanged if parsing
     * fails. SimpleDateFormat parses only a leading match, so trailing text such as a time part is
     * ignored.
     */
    fun getConvertedServerDatePoints(servertime: String): String {
        try {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(servertime)
            return SimpleDateFormat("MM.dd.yyyy", Locale.ENGLISH).format(date)
                .lowercase(Locale.ROOT)
        } catch (e: Exception) {
            return servertime
        }
    }

    /**
     * Expects yyyy-MM-dd hh:mm:ss, with a 12-hour hour field, and returns only the date as
     * MM.dd.yyyy. A string without the time part fails to parse and comes back unchanged.
     */
    fun datewithdots(servertime: String): String {
        try {
            val date = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH).parse(servertime)
            return SimpleDateFormat("MM.dd.yyyy", Locale.ENGLISH).format(date)
                .lowercase(Locale.ROOT)
        } catch (e: Exception) {
            return servertime
        }
    }

    /**
     * Reads an English full month name, a day and a year, as in "MMMM dd, yyyy", and returns
     * yyyy-MM-dd; input it cannot parse is returned as is.
     */
    fun getyyyyMMddConverted(servertime: String): String {
        try {
            val date = SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).parse(servertime)
            return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)

        } catch (e: Exception) {
            return servertime
        }
    }

    /**
     * Turns yyyy-MM-dd into dd/MM/yyyy, with the same fallback to the input.
     */
    fun getyyyyMMddConvertedwithSalshes(servertime: String): String {
        try {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(servertime)
            return SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date)

        } catch (e: Exception) {
            return servertime
        }
    }



    /**
     * Returns a dialog with no title bar that can be cancelled and has no content yet; the caller
     * sets its view and shows it.
     */
    fun getCustomDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        return dialog
    }



    /**
     * Turns a content or file Uri into a filesystem path. Document Uris are handled by provider:
     * external storage maps "type:relative" to a storage path, downloads are looked up by display
     * name or id, media documents query MediaStore by _id, and Uris matched by isGoogleDriveUri
     * are copied into the cache. Plain content Uris matched by isGooglePhotosUri return their last
     * path segment; Drive Uris and those on API 24 are copied to a local file, and the rest query
     * _data. File Uris return their path, and anything else gives null.
     */
    fun getPath(context: Context, uri: Uri): String? {
        var path: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(
                context,
                uri
            )
        ) {
            if (isExternalStorageDocument(uri)) {
                // ExternalStorageProvider
                val docId = DocumentsContract.getDocumentId(uri)
                // Example: document id "primary:DCIM/a.jpg" splits into "primary" and
                // "DCIM/a.jpg"; an id without a colon has no second part, and getPathFromExtSD
                // throws.
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                val fullPath = getPathFromExtSD(split)
                return if (fullPath != "") fullPath else path
            } else if (isDownloadsDocument(uri)) {
                // Below API 23 the id is resolved directly; API 23 and up try the display name
                // first.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    val id = DocumentsContract.getDocumentId(uri)
                    // Ids with the raw: prefix already carry a path, which is returned without the
                    // prefix.
                    if (id.startsWith("raw:")) {
                        return id.replaceFirst("raw:".toRegex(), "")
                    }
                    try {
                        contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"),
                            java.lang.Long.valueOf(id)
                        )
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                    if (contentUri != null) {
                        return getDataColumn(context, contentUri!!, "", arrayOf())
                    }
                } else {
                    var cursor: Cursor? = null
                    val column = "_display_name"
                    val projection = arrayOf(
                        column
                    )

                    try {
                        cursor = context.getContentResolver()
                            .query(uri, projection, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {

                            val fileName: String? = cursor.getString(0)
                            // The built path always contains /Download/, so it is never empty and
                            // any row returns it; the id lookups below run only when the query
                            // finds no row.
                            val path = Environment.getExternalStorageDirectory()
                                .toString() + "/Download/" + fileName
                            if (!TextUtils.isEmpty(path)) {
                                cursor.close()
                                return path
                            }
                        }
                    } finally {
                        if (cursor != null) cursor.close()
                    }
                    val id = DocumentsContract.getDocumentId(uri)


                    if (!TextUtils.isEmpty(id)) {
                        if (id.startsWith("raw:")) {
                            return id.replaceFirst("raw:".toRegex(), "")
                        }
                        val contentUriPrefixesToTry = arrayOf(
                            "content://downloads/public_downloads",
                            "content://downloads/my_downloads"
                        )
                        for (contentUriPrefix in contentUriPrefixesToTry) {
                            var contentUri: Uri
                            try {
                                contentUri = ContentUris.withAppendedId(
                                    Uri.parse(contentUriPrefix),
                                    java.lang.Long.valueOf(id)
                                )
                                path = getDataColumn(context, contentUri, "", arrayOf())
                            } catch (e: NumberFormatException) {
                                // A non-numeric id falls back to the Uri's own path, with a
                                // leading /document/raw: or raw: removed.
                                path = uri.path!!.replaceFirst(
                                    "^/document/raw:".toRegex(),
                                    ""
                                ).replaceFirst("^raw:".toRegex(), "")
                            }
                            // only the first prefix is tried
                            return path
                        }
                    }


                }
            } else if (isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // Example: "image:42" gives type "image" and selection argument "42". A type other
                // than image, video or audio returns null.
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                var contentUri: Uri? = null
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                val selection = "_id=?"
                val selectionArgs = arrayOf(
                    split[1]
                )
                return if (contentUri != null) {
                    getDataColumn(context, contentUri, selection, selectionArgs)
                } else null
            } else if (isGoogleDriveUri(uri)) {
                return getDriveFilePath(uri, context)
            }
        } else if (uri.scheme.equals("content", ignoreCase = true)) {
            if (isGooglePhotosUri(uri)) {
                // For these Uris the last path segment is returned as it is, without any query.
                return uri.lastPathSegment
            }
            if (isGoogleDriveUri(uri)) {
                return getDriveFilePath(uri, context)
            }
            // Only API 24 copies the file into filesDir instead of reading _data.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                return getMediaFilePathForN(uri, context)
            }
            // For generic content Uris, the path exists only if the provider offers a _data
            // column.
            return getDataColumn(context, uri, "", arrayOf())
        } else if (uri.scheme.equals("file", ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    private fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * Both the current and the legacy authority count as a match.
     */
    private fun isGoogleDriveUri(uri: Uri): Boolean {
        return "com.google.android.apps.docs.storage" == uri.authority || "com.google.android.apps.docs.storage.legacy" == uri.authority
    }

    /**
     * @return The value of the _data column, which is typically a file path.
     */
    private fun getDataColumn(
        context: Context, uri: Uri, selection: String?,
        selectionArgs: Array<String>?,
    ): String? {
        // Only the first row counts; a null cursor or no rows give null. A provider without the
        // column makes getColumnIndexOrThrow throw.
        var cursor: Cursor? = null
        val column = MediaStore.Files.FileColumns.DATA
        val projection = arrayOf(
            column
        )
        try {
            cursor = context.getContentResolver()
                .query(uri, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val column_index = cursor.getColumnIndexOrThrow(column)
                val values: String? = cursor.getString(column_index)

                cursor.close()
                return values
            }
        } finally {
            if (cursor != null) cursor.close()
        }
        return null
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * Copies the document's bytes into a cache-directory file named after its display name and
     * returns that file's path. Errors during the copy are caught and dropped, so the path is
     * returned even if the copy stopped partway.
     */
    private fun getDriveFilePath(uri: Uri, context: Context): String {
        val returnCursor = context.contentResolver.query(uri, null, null, null, null)
        /*
         * Get the column indexes of the data in the Cursor,
         *     * move to the first row in the Cursor, get the data,
         *     * and display it.
         * */
        val nameIndex = returnCursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE)
        // moveToFirst's result is not checked, so with no rows the getString that follows throws.
        returnCursor.moveToFirst()
        val name = returnCursor.getString(nameIndex)
        val size = java.lang.Long.toString(returnCursor.getLong(sizeIndex))
        val file = fileInDirectory(context.cacheDir, name)
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            val outputStream = FileOutputStream(file)
            var read: Int
            val maxBufferSize = 1 * 1024 * 1024
            val bytesAvailable: Int = inputStream!!.available()

            // The buffer is at most 1 MiB and no larger than what available() reported at the
            // start; the loop reads until -1, reusing the one buffer. Example: 300 KB available
            // gives a 300 KB buffer.
            val bufferSize = Math.min(bytesAvailable, maxBufferSize)
            val buffers = ByteArray(bufferSize)
            while (inputStream.read(buffers)
                    .also { read = it } != -1
            ) {
                outputStream.write(buffers, 0, read)
            }

            inputStream.close()
            outputStream.close()

        } catch (e: java.lang.Exception) {
        }
        return file.path
    }

    /**
     * Same copy as getDriveFilePath, but into filesDir, so the copy lives in app storage rather
     * than the cache.
     */
    private fun getMediaFilePathForN(uri: Uri, context: Context): String {
        val returnCursor = context.contentResolver.query(uri, null, null, null, null)
        /*
         * Get the column indexes of the data in the Cursor,
         *     * move to the first row in the Cursor, get the data,
         *     * and display it.
         * */
        val nameIndex = returnCursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE)
        returnCursor.moveToFirst()
        val name = returnCursor.getString(nameIndex)
        val size = java.lang.Long.toString(returnCursor.getLong(sizeIndex))
        val file = fileInDirectory(context.filesDir, name)
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            val outputStream = FileOutputStream(file)
            var read = 0
            val maxBufferSize = 1 * 1024 * 1024
            val bytesAvailable: Int = inputStream!!.available()

            val bufferSize = Math.min(bytesAvailable, maxBufferSize)
            val buffers = ByteArray(bufferSize)
            while (inputStream.read(buffers)
                    .also { read = it } != -1
            ) {
                outputStream.write(buffers, 0, read)
            }

            inputStream.close()
            outputStream.close()

        } catch (e: java.lang.Exception) {
        }
        return file.path
    }

    /**
     * Example: ["primary", "DCIM/a.jpg"] first tries the external storage directory plus
     * /DCIM/a.jpg. Other types go straight to the SECONDARY_STORAGE and EXTERNAL_STORAGE
     * environment roots. An unset variable makes System.getenv return null, which string
     * concatenation writes as "null".
     */
    private fun getPathFromExtSD(pathData: Array<String>): String {
        val type = pathData[0]
        val relativePath = "/" + pathData[1]
        var fullPath: String
        if ("primary".equals(type, ignoreCase = true)) {
            fullPath = Environment.getExternalStorageDirectory().toString() + relativePath
            if (fileExists(fullPath)) {
                return fullPath
            }
        }

        fullPath = System.getenv("SECONDARY_STORAGE") + relativePath
        if (fileExists(fullPath)) {
            return fullPath
        }

        // last candidate is returned even if it does not exist
        fullPath = System.getenv("EXTERNAL_STORAGE") + relativePath
        if (fileExists(fullPath)) {
            return fullPath
        }
        return fullPath
    }

    private fun fileExists(fullPath: String): Boolean {
        return File(fullPath).exists()
    }

    /**
     * File(name).name keeps only the last path element, so "a/b/c.pdf" becomes "c.pdf". require
     * then checks that the canonical parent is dir itself, and throws IllegalArgumentException for
     * a name like ".." that resolves elsewhere.
     */
    private fun fileInDirectory(dir: File, name: String): File {
        val file = File(dir, File(name).name)
        require(file.canonicalFile.parentFile == dir.canonicalFile) { "Invalid file name: $name" }
        return file
    }


    /**
     * Uses integer division, so the average is truncated: [70, 71] sums to 141 and gives 70. An
     * empty list divides by zero and throws ArithmeticException.
     */
    fun getAvgHeartRate(hrList: ArrayList<Int>): Int {
        val total = hrList.sum()
        Log.d("VRV", "total!!!!!!!!!     $total")
        val average = total / hrList.size

        Log.d("VRV", "average!!!!!!!!!     $average")
        return average;
    }

    /**
     * Example with avgHeartRate 120 and timeInterval 1. The first formula gives 75.708 - 55.0969 +
     * 15.904 = 36.5151. Then 36.5151 / 4.184 * 60 = 523.6, truncated to 523. An avgHeartRate of 0
     * or less gives 0, and so does one below about 62, where the formula turns negative.
     */
    fun getCaloriesBurned(avgHeartRate: Double, timeInterval: Double): Int {

        val age: Double = 0.0;
        var KJ = 0.0
        if (avgHeartRate > 0) {
            if ("Male" == "Male")
                KJ = (avgHeartRate * 0.6309) + (-55.0969) + 15.904 + (age * 0.2017)
            else
                KJ = (avgHeartRate * 0.4472) + (-20.4022) - 10.104 + (age * 0.074)

        }
        // Dividing by 4.184 turns kilojoules into kilocalories.
        val calBurn = (KJ / 4.184) * 60 * timeInterval
        return maxOf(calBurn, 0.0).toInt()
    }

    /**
     * Buckets the heart rate's share of 220: up to 73% is easy, up to 80 steady, up to 87
     * moderately hard, up to 93 hard, up to 100 very hard, and above that an empty string.
     * Example: 170 bpm is 77.3%, so steady; 230 bpm is 104.5%, giving "". The result type is Any,
     * so callers must cast it before passing it to getProgressIntervel.
     */
    fun geteffortKey(avgHeartRate: Double): Any {
        val hrPercentage = getHrPercentage(avgHeartRate)
        Log.d("VRV", "hrPercentage !!!!!!!!!!   $hrPercentage")
        if (hrPercentage <= 73)
            return Keys.easy
        else if (hrPercentage <= 80)
            return Keys.steady
        else if (hrPercentage <= 87)
            return Keys.moderatelyHard
        else if (hrPercentage <= 93)
            return Keys.hard
        else if (hrPercentage <= 100)
            return Keys.veryHard
        else
            return ""
        //error case
    }

    /**
     * Heart rate as a percentage of a fixed 220 maximum, so 150 bpm gives 68.2. A NaN input yields
     * 0.0 instead of passing NaN on.
     */
    fun getHrPercentage(avgHeartRate: Double): Double {
        val varMaxHeartRate = 220 -0;
        val res = (avgHeartRate / varMaxHeartRate) * 100;

 if (res.isNaN())
     return 0.0
        else
     return res
    }

    /**
     * Easy maps to 60, steady to 50, moderately hard to 40, hard to 30 and very hard to 20. Any
     * other key, including "", falls back to 60, the same as easy.
     */
    fun getProgressIntervel(leffortKey: String): Double {
        if (leffortKey == Keys.easy)
            return 60.0
        else if (leffortKey == Keys.steady)
            return 50.0
        else if (leffortKey == Keys.moderatelyHard)
            return 40.0
        else if (leffortKey == Keys.hard)
            return 30.0
        else if (leffortKey == Keys.veryHard)
            return 20.0
        else
            return 60.0
    }

    /**
     * Same as the four-argument version but without the isDataArray flag; the alias functions
     * below all route here.
     */
    fun <T> parseResponseAndGetDataContent(
        activity: Activity, responseString: String, callBackListener: CallBackListener<T>,
    ) {
        try {
            val jsonObject: JsonObject? = getSpecificVoObject(responseString, JsonObject::class.java)
            if (jsonObject != null) {

                callBackListener.onCallBack(jsonObject as T)


            } else {
                try {
                    showAlert(activity, "", null)
                } catch (e: Exception) {
                    showAlert(activity, "", null)
                }
            }
        } catch (th: Exception) {
            th.printStackTrace()
            try {
                showSomethingWentWrongAlert(activity)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Other names the callers use for parseResponseAndGetDataContent. The Class they pass is always
     * JsonObject's, which is what it parses.
     */
    fun <T> getResponseObject(activity: Activity, responseString: String, callBackListener: CallBackListener<T>) =
        parseResponseAndGetDataContent(activity, responseString, callBackListener)

    fun <T> getSpecificVoObject(responseString: String, aClass: Class<*>, activity: Activity, callBackListener: CallBackListener<T>) =
        parseResponseAndGetDataContent(activity, responseString, callBackListener)

    fun <T> checkServerResponse(activity: Activity, responseString: String, aClass: Class<*>, callBackListener: CallBackListener<T>) =
        parseResponseAndGetDataContent(activity, responseString, callBackListener)

    /**
     * Despite its name, this overload sends nothing; it only parses a response string already
     * received, unlike the private makeServiceCall above.
     */
    fun <T> makeServiceCall(activity: Activity, responseString: String, callBackListener: CallBackListener<T>) =
        parseResponseAndGetDataContent(activity, responseString, callBackListener)

    fun <T> getVoObjectRequest(responseString: String, aClass: Class<*>, activity: Activity, callBackListener: CallBackListener<T>) =
        parseResponseAndGetDataContent(activity, responseString, callBackListener)

    fun <T> getJsonData(activity: Activity, responseString: String, callBackListener: CallBackListener<T>) =
        parseResponseAndGetDataContent(activity, responseString, callBackListener)

    fun <T> loadResponse(activity: Activity, responseString: String, aClass: Class<*>, callBackListener: CallBackListener<T>) =
        parseResponseAndGetDataContent(activity, responseString, callBackListener)

    fun <T> getOjObject(activity: Activity, responseString: String, callBackListener: CallBackListener<T>) =
        parseResponseAndGetDataContent(activity, responseString, callBackListener)

    /**
     * Formats the clock time secs seconds from now as 12-hour "hh:mm a" in English. 0 gives the
     * current time and negative values a past time; for example, 5400 seconds at 10:15 AM gives
     * 11:45 AM.
     */
    fun getTimeStamp(secs: Long): String {
        val mills = (secs * 1000)

        val currentDateTime = System.currentTimeMillis()+mills
        val dateFormat = SimpleDateFormat(
            "hh:mm a",
            Locale.ENGLISH
        )

        val currentDate = dateFormat.format(Date(currentDateTime))
        println("Today is $currentDate")
        return currentDate
    }


    /**
     * 1 is "Easy", 2 is "Challenging", and any other value an empty string.
     */
    fun difficultyLevel(int: Int): String {
        return when (int) {
            1 -> "Easy"

            2 -> "Challenging"

            else -> ""
        }
    }



}


/**
 * A file-level function outside the object that reads the first row's MediaStore _data column and
 * closes the cursor in finally; no row gives null. Calls inside Globals resolve to the object's
 * own member of the same name, not to this one.
 */
private fun getDataColumn(
    context: Context,
    uri: Uri,
    selection: String?,
    selectionArgs: Array<String>?
): String? {
    var cursor: Cursor? = null
    val column = MediaStore.Images.Media.DATA
    val projection = arrayOf(
        column
    )
    try {
        cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
        if (cursor != null && cursor.moveToFirst()) {
            val index = cursor.getColumnIndexOrThrow(column)
            return cursor.getString(index)
        }
    } finally {
        cursor?.close()
    }
    return null
}
