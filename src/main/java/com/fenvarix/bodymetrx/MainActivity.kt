/*
 * Hosts one fragment container with a three-tab bottom bar (home, account, integrations). Each tab
 * click moves a dot marker to that tab and swaps the fragment in R.id.fl_fragment through
 * changeFragmentTo. The activity is injected from the application's component before its layout is
 * bound, so the injected members it uses are ready for later calls. onResume reloads a workout or
 * corporate wellness list when one is on screen, and it writes the stored username into the
 * header. Two location dialogs send the user to system settings, and a network call stores a
 * partner flag in preferences.
 */
package com.fenvarix.bodymetrx

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.databinding.ActivityMainBinding
import com.fenvarix.bodymetrx.fragments.AccountFragment
import com.fenvarix.bodymetrx.fragments.CorporateWellnessFragment
import com.fenvarix.bodymetrx.fragments.HomeFragment
import com.fenvarix.bodymetrx.fragments.IntegrationsFragment
import com.fenvarix.bodymetrx.fragments.SelectHomeListener
import com.fenvarix.bodymetrx.fragments.WorkoutFragment
import com.fenvarix.bodymetrx.networking.NetworkCall

class MainActivity : BaseActivity(), SelectHomeListener {

    /**
     * Assigned in onCreate by setContentView; every other member reads it, so none of them may run
     * before that line.
     */
    lateinit var activityMainBinding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as MainApplication).getComponent(applicationContext)!!.inject(this)

        Log.d("onCreate", "onCreate")

        try {
            // The caught NullPointerException covers a theme with no action bar, where hiding is
            // skipped.
            this.supportActionBar!!.hide()
        } catch (e: NullPointerException) {
        }

        activityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // Dot visibility marks the selected tab; home starts selected to match the fragment loaded
        // next, and INVISIBLE keeps each dot's space so the bar does not shift.
        activityMainBinding.layoutBottom.dotHome.visibility = View.VISIBLE
        activityMainBinding.layoutBottom.dotAccount.visibility = View.INVISIBLE
        activityMainBinding.layoutBottom.dotIntegration.visibility = View.INVISIBLE

        changeFragmentTo(HomeFragment.newInstance(), "HomeFragment")

        // Each tab listener shows its own dot, hides the other two, and loads a new fragment
        // instance, even when that tab is already shown.
        activityMainBinding.layoutBottom.tvAccount.setOnClickListener {
            Log.d("VRV", "account!!!!!!!!!!!!      ")
            activityMainBinding.layoutBottom.dotAccount.visibility = View.VISIBLE
            activityMainBinding.layoutBottom.dotHome.visibility = View.INVISIBLE
            activityMainBinding.layoutBottom.dotIntegration.visibility = View.INVISIBLE
            changeFragmentTo(AccountFragment.newInstance(), "AccountFragment")
        }

        activityMainBinding.layoutBottom.tvHome.setOnClickListener {
            Log.d("VRV", "home!!!!!!!!!!!!      ")
            activityMainBinding.layoutBottom.dotHome.visibility = View.VISIBLE
            activityMainBinding.layoutBottom.dotAccount.visibility = View.INVISIBLE
            activityMainBinding.layoutBottom.dotIntegration.visibility = View.INVISIBLE
            changeFragmentTo(HomeFragment.newInstance(), "HomeFragment")
        }

        activityMainBinding.layoutBottom.tvIntegration.setOnClickListener {
            activityMainBinding.layoutBottom.dotIntegration.visibility = View.VISIBLE
            activityMainBinding.layoutBottom.dotAccount.visibility = View.INVISIBLE
            activityMainBinding.layoutBottom.dotHome.visibility = View.INVISIBLE
            changeFragmentTo(IntegrationsFragment.newInstance(), "IntegrationsFragment")
        }
    }

    /**
     * Three outcomes: GPS provider off shows the settings dialog and stops; GPS on but fine
     * location not granted shows the permission dialog; both satisfied selects the integrations
     * tab exactly as its click does. Only GPS_PROVIDER is checked, so a device with only network
     * location enabled counts as off.
     */
    private fun permissionCheck() {
        val manager: LocationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationEnabledCheck()
            return
        } else {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                locationPermissionEnabledCheck()
            } else {
                activityMainBinding.layoutBottom.dotIntegration.visibility = View.VISIBLE
                activityMainBinding.layoutBottom.dotAccount.visibility = View.INVISIBLE
                activityMainBinding.layoutBottom.dotHome.visibility = View.INVISIBLE
                changeFragmentTo(IntegrationsFragment.newInstance(), "IntegrationsFragment")
                return
            }
        }

    }

    /**
     * Builds a new dialog on each call; the positive button opens this app's details page in
     * system settings, and the negative button dismisses the dialog.
     */
    private fun locationPermissionEnabledCheck() {
        val iosStyleDialog = Dialog(this)
        if (iosStyleDialog.isShowing)
            iosStyleDialog.dismiss()
        iosStyleDialog.setContentView(R.layout.iosstyle_dialog)
        // With both cancel flags off, neither a back press nor an outside tap closes the dialog;
        // only the two buttons do.
        iosStyleDialog.setCanceledOnTouchOutside(false)
        iosStyleDialog.setCancelable(false)
        iosStyleDialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        iosStyleDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        iosStyleDialog.setCancelable(false)
        iosStyleDialog.show()
        val tvTitle = iosStyleDialog.findViewById<TextView>(R.id.tv_title)
        val tv_message = iosStyleDialog.findViewById<TextView>(R.id.tv_message)
        val tvPositive = iosStyleDialog.findViewById<TextView>(R.id.tvPositive)
        val tvNegative = iosStyleDialog.findViewById<TextView>(R.id.tvNegative)
        tv_message.text = "You need to grant permission to access location"
        tvTitle.text = "Alert!"

        tvPositive.text = "Permission"
        tvNegative.text = "Quit app"
        tvPositive.setOnClickListener {
            iosStyleDialog.dismiss()

            val i = Intent()
            i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package name is written out literally, so it must equal the applicationId for
            // settings to open this app's page.
            i.data = Uri.fromParts("package", "com.fenvarix.bodymetrx", null)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(i)
        }
        tvNegative.setOnClickListener {
            iosStyleDialog.dismiss()

        }
    }

    /**
     * Same dialog setup as the permission dialog, but the positive button opens the location
     * source settings screen.
     */
    fun locationEnabledCheck() {
        val iosStyleDialog = Dialog(this)
        if (iosStyleDialog.isShowing)
            iosStyleDialog.dismiss()
        iosStyleDialog.setContentView(R.layout.iosstyle_dialog)
        iosStyleDialog.setCanceledOnTouchOutside(false)
        iosStyleDialog.setCancelable(false)
        iosStyleDialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        iosStyleDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        iosStyleDialog.setCancelable(false)
        iosStyleDialog.show()
        val tvTitle = iosStyleDialog.findViewById<TextView>(R.id.tv_title)
        val tv_message = iosStyleDialog.findViewById<TextView>(R.id.tv_message)
        val tvPositive = iosStyleDialog.findViewById<TextView>(R.id.tvPositive)
        val tvNegative = iosStyleDialog.findViewById<TextView>(R.id.tvNegative)
        tv_message.text = "Please turn on location to proceed"
        tvTitle.text = "Alert!"

        tvPositive.text = "Location Settings"
        tvNegative.text = "Quit app"
        tvPositive.setOnClickListener {
            iosStyleDialog.dismiss()

            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        tvNegative.setOnClickListener {
            iosStyleDialog.dismiss()

        }
    }

    /**
     * true hides the title and lifts the back bar by the _8sdp dimension; false shows the title
     * and removes the elevation, as clearFragmentBackStack does.
     */
    fun headerChanges(flag: Boolean) {
        if (flag) {
            activityMainBinding.header.tvTitle.visibility = View.GONE
            activityMainBinding.header.layoutBack.elevation = resources.getDimension(R.dimen._8sdp)
        } else {
            activityMainBinding.header.tvTitle.visibility = View.VISIBLE
            activityMainBinding.header.layoutBack.elevation = 0f
        }
    }

    private fun changeFragmentTo(fragment: Fragment, tag: String) {

        // The "from" preference is reset to 0 on every switch, before the swap, so code reading it
        // after navigation sees 0 unless it is set again.
        preferenceHelper.putIntPreferences("from", 0)
        Globals.changeFragment(this, R.id.fl_fragment, fragment, tag)
    }


    override fun onResume() {
        super.onResume()

        Log.d("onResume", "onResume")

        // The fragment in the container decides the branch, then it is fetched again by tag and
        // reloaded only while visible; if the tag lookup returns null, the cast throws and the
        // catch prints it, so the header update below still runs.
        try {
            val fragmentManager: FragmentManager = supportFragmentManager
            val currentFragment: Fragment? = fragmentManager.findFragmentById(R.id.fl_fragment)
            if (currentFragment is WorkoutFragment) {
                val fragment: WorkoutFragment =
                    fragmentManager.findFragmentByTag("WorkoutFragment") as WorkoutFragment
                if (fragment.isVisible)
                    fragment.reloadList()
            } else if (currentFragment is CorporateWellnessFragment) {
                val fragment: CorporateWellnessFragment =
                    fragmentManager.findFragmentByTag("CorporateWellnessFragment") as CorporateWellnessFragment
                if (fragment.isVisible)
                    fragment.reloadList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Read again on each resume so a username changed elsewhere shows on return.
        activityMainBinding.header.tvTitle.setText(preferenceHelper.getPreferences("username"))
        Globals.isNetworkAvailable(this)
    }


    private fun getPartnerStatus() {

        val reqParams = JsonObject()
        // The !! on the access token throws before any request if no token is stored.
        reqParams.addProperty("user_id", preferenceHelper.getPreferences("id"))
        object : NetworkCall(
            this@MainActivity,
            subscription,
            formRestService,
            "post",
            "https://backend.example/api/partner-check",
            preferenceHelper.getPreferences("access_token")!!,
            reqParams,
            preferenceHelper
        ) {
            override fun onStart() {
            }

            // Only a response with status true writes the flag: partnerStatus 1 stores true, while
            // a missing key or any other number stores false. A value that fails to read as an int
            // is caught and leaves the stored flag as it was.
            override fun onQueryNext(jsonObject: JsonObject) {
                Log.d("Partner Account", Gson().toJson(jsonObject))
                if (jsonObject.get("status").asBoolean) {
                    try {
                        if (jsonObject.has("partnerStatus") &&
                            jsonObject.get("partnerStatus").asInt == 1
                        ) {
                            preferenceHelper.putBoolPreferences("partnerStatus", true)
                        } else {
                            preferenceHelper.putBoolPreferences("partnerStatus", false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onQueryError(e: Throwable?) {
            }

            override fun onRefreshToken() {
            }
        }
    }

    /**
     * headerChanges(false) restores the title first, then every back stack entry is popped
     * immediately.
     */
    private fun clearFragmentBackStack() {
        headerChanges(false)
        val fragmentManager: FragmentManager = supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            // The count is read once before the loop because each pop lowers backStackEntryCount;
            // with 3 entries the loop pops three times.
            val count: Int = fragmentManager.backStackEntryCount

            for (i in 0 until count) {
                fragmentManager.popBackStackImmediate()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Log.d("onStart", "onStart")
    }

    override fun onPause() {
        super.onPause()
        Log.d("onPause", "onPause")
    }

    override fun onRestart() {
        super.onRestart()
        Log.d("onRestart", "onRestart")
    }

    override fun onStop() {
        super.onStop()
        Log.d("onStop", "onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("onDestroy", "onDestroy")
    }

    /**
     * Only "Home" changes the dots. Any other string is ignored, and the shown fragment never
     * changes here.
     */
    private fun selectHome(s: String): Unit {
        // The comparison is case-sensitive, so "home" or "HOME" is ignored.
        if (s.equals("Home")) {
            activityMainBinding.layoutBottom.dotHome.visibility = View.VISIBLE
            activityMainBinding.layoutBottom.dotAccount.visibility = View.INVISIBLE
            activityMainBinding.layoutBottom.dotIntegration.visibility = View.INVISIBLE
        }
    }

    override fun callEvent(s: String) {
        selectHome(s)
    }

    /**
     * This listener callback takes no action here.
     */
    override fun callonResume(s: String) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results go to every top-level fragment in supportFragmentManager, so each one receives
        // results even for requests it did not start; child fragments nested inside them are not
        // reached by this loop.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }


}
