/*
 * Sets up Fitbit authentication once, when the application process starts. onCreate passes
 * MainActivity to generateAuthenticationConfiguration, which uses it as the screen opened before
 * login. That method reads the client id, secret and redirect URL from the application's manifest
 * meta-data and wraps them as credentials. It then sets the token lifetime, the scopes and the
 * logout behaviour.
 */
package com.fenvarix.bodymetrx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.galrelor.fitbitsdk.authentication.AuthenticationConfiguration;
import com.galrelor.fitbitsdk.authentication.AuthenticationConfigurationBuilder;
import com.galrelor.fitbitsdk.authentication.AuthenticationManager;
import com.galrelor.fitbitsdk.authentication.ClientCredentials;
import com.galrelor.fitbitsdk.authentication.Scope;

import java.util.concurrent.TimeUnit;

public class FitbitIntegrationApplication extends Application {
    public static AuthenticationConfiguration generateAuthenticationConfiguration(Context context, Class<? extends Activity> beforeLoginActivityClass) {
        AuthenticationConfiguration configuration;
        try {
            // metaData is null when the manifest declares no meta-data, and getString on it then
            // throws, which is caught below; a missing key only yields null.
            Bundle bundle = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA)
                .metaData;

            String clientId = bundle.getString("com.fenvarix.bodymetrx.CLIENT_ID");
            String callbackUrl = bundle.getString("com.fenvarix.bodymetrx.REDIRECT_URL");
            String clientSecret = bundle.getString("com.fenvarix.bodymetrx.CLIENT_SECRET");
            // The constructor takes the values as id, secret, then callback URL, which is not the
            // order they are read in.
            ClientCredentials credentials = new ClientCredentials(clientId, clientSecret, callbackUrl);
            // The token lifetime is one day, TimeUnit.DAYS.toMillis(1) = 86,400,000 ms; profile is
            // required, activity and weight are optional, and an auth failure logs the user out.
            configuration = new AuthenticationConfigurationBuilder()
                .setClientCredentials(credentials)
                .setBeforeLoginActivity(new Intent(context, beforeLoginActivityClass))
                .setTokenExpiresIn(TimeUnit.DAYS.toMillis(1))
                .addRequiredScopes(Scope.profile)
                .addOptionalScopes(Scope.activity, Scope.weight)
                .setLogoutOnAuthFailure(true)
                .build();
        } catch (Exception e) {
            // Checked failures such as a missing package are rethrown unchecked, so startup fails
            // instead of running without a configuration.
            throw new RuntimeException(e);
        }

        return configuration;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Application.onCreate runs before any activity is created, so the manager is configured
        // before the first screen can use it.
        AuthenticationManager.configure(this, generateAuthenticationConfiguration(this, MainActivity.class));
    }
}
