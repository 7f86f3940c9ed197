/*
 * Builds the app-wide dependency component and configures the fitness authentication library once
 * at process start; activities reach the component through getComponent. Client credentials come
 * from manifest metadata, login returns to MainActivity, and tokens are set to expire after one
 * day. Profile access is required, while activity and weight are optional. Any failure while
 * reading the configuration is rethrown, so startup stops.
 */
package com.fenvarix.bodymetrx

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.multidex.MultiDex
import com.google.firebase.analytics.FirebaseAnalytics
import com.galrelor.fitbitsdk.authentication.AuthenticationConfiguration
import com.galrelor.fitbitsdk.authentication.AuthenticationConfigurationBuilder
import com.galrelor.fitbitsdk.authentication.AuthenticationManager
import com.galrelor.fitbitsdk.authentication.ClientCredentials
import com.galrelor.fitbitsdk.authentication.Scope
import com.fenvarix.bodymetrx.networking.AppComponent
import com.fenvarix.bodymetrx.networking.AppModule
import com.fenvarix.bodymetrx.networking.DaggerAppComponent
import java.util.concurrent.TimeUnit

class MainApplication : Application() {

    /**
     * Null until onCreate builds it, so getComponent returns null if it is called before then.
     */
    private var appComponent: AppComponent? = null

    //this is for firebase analytics
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    fun getComponent(context: Context): AppComponent? {
        // Going through applicationContext means any context from this process works, whichever
        // instance the call is made on.
        return (context.applicationContext as MainApplication).appComponent
    }

    override fun onCreate() {
        super.onCreate()

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()

        AuthenticationManager.configure(this, generateAuthenticationConfiguration(this, MainActivity::class.java))
    }

    protected override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed after super so classes in secondary dex files can load on platforms without
        // native multidex.
        MultiDex.install(this)
    }

    private fun generateAuthenticationConfiguration(
            context: Context,
            mainActivityClass: Class<out Activity>
    ): AuthenticationConfiguration {
        try {
            // A manifest without meta-data leaves metaData null, so the getString calls throw and
            // end in the catch below; a missing key only yields null.
            val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val metaData = appInfo.metaData
            val clientID = metaData.getString("com.fenvarix.bodymetrx.CLIENT_ID")
            val redirectUrl = metaData.getString("com.fenvarix.bodymetrx.REDIRECT_URL")
            val clientSecret = metaData.getString("com.fenvarix.bodymetrx.CLIENT_SECRET")
            val credentials = ClientCredentials(clientID, clientSecret, redirectUrl)

            // TimeUnit.DAYS.toMillis(1) gives 86,400,000 ms as the token lifetime.
            return AuthenticationConfigurationBuilder().setClientCredentials(credentials)
                    .setBeforeLoginActivity(Intent(context, mainActivityClass))
                    .setTokenExpiresIn(TimeUnit.DAYS.toMillis(1))
                    .addRequiredScopes(Scope.profile)
                    .addOptionalScopes(Scope.activity, Scope.weight)
                    .setLogoutOnAuthFailure(true).build()
        } catch (e: Exception) {
            // Wrapping turns a failure such as a missing package entry into an unchecked
            // exception, so onCreate cannot continue without a configuration.
            throw RuntimeException(e)
        }

    }
}
