/*
 * Shows a splash layout, resets the "from" preference to 0, and asynchronously fetches the FCM
 * token to store under "PUSH_TOKEN". After one second it opens MainActivity or LoginActivity
 * depending on a stored boolean, then finishes itself. The token fetch and the navigation run
 * independently, so the token may be saved after the next screen opens or not at all.
 */
package com.fenvarix.bodymetrx

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.lifecycleScope

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashScreen : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before preferenceHelper is used on the next lines.
        MainApplication().getComponent(applicationContext)!!.inject(this)
        setContentView(R.layout.activity_splash_screen)
        preferenceHelper.putIntPreferences("from",0)

        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("Splash Screen", "Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result!!

            // Log and store
            Log.e("token ---->>", "FCM registration token received")
            preferenceHelper.putPreferences("PUSH_TOKEN", token)
        })

        // lifecycleScope cancels this coroutine if the activity is destroyed during the delay, so
        // no navigation happens then.
        lifecycleScope.launch {
            delay(1000)
            // The boolean is read under the key "false", and a missing value counts as false,
            // which leads to LoginActivity.
            if (preferenceHelper.getBoolPreferences("false")){
                val i = Intent(this@SplashScreen, MainActivity::class.java)
                startActivity(i)
                // Finishing removes the splash from the back stack, so pressing back does not
                // return to it.
                finish()
            }else{
                val i = Intent(this@SplashScreen, LoginActivity::class.java)
                startActivity(i)
                finish()
            }
        }
    }
}
