package com.galrelor.fitbitsdk.authentication;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.galrelor.fitbitsdk.service.FitbitService;
import com.galrelor.fitbitsdk.service.models.auth.OAuthAccessToken;

/**
 * Fitbit sign-in for the app: configured once at start, then login, its result, and whether a
 * usable token is stored.
 */
public class AuthenticationManager {

    // Fits the 16 bits FragmentActivity allows for request codes.
    static final int REQUEST_CODE = 0x1F17;
    static final String EXTRA_RESULT = "com.galrelor.fitbitsdk.authentication.AUTHENTICATION_RESULT";
    // The preferences file the app also hands to FitbitService.
    static final String PREFERENCES_NAME = "Fitbit";

    private static Application application;
    private static AuthenticationConfiguration authenticationConfiguration;

    private AuthenticationManager() {
    }

    public static void configure(Application application, AuthenticationConfiguration authenticationConfiguration) {
        AuthenticationManager.application = application;
        AuthenticationManager.authenticationConfiguration = authenticationConfiguration;
    }

    public static AuthenticationConfiguration getAuthenticationConfiguration() {
        return authenticationConfiguration;
    }

    /**
     * True while a token is stored and not about to expire (see OAuthAccessToken.needsRefresh).
     */
    public static boolean isLoggedIn() {
        OAuthAccessToken accessToken = fitbitService().getAccessToken();
        return accessToken != null && !accessToken.needsRefresh();
    }

    /**
     * Opens the sign-in screen; its result comes back to the activity's onActivityResult.
     */
    public static void login(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AuthorizationActivity.class), REQUEST_CODE);
    }

    /**
     * @return false for a request code that is not the sign-in's; otherwise the handler has been
     * given the result, dismissed when the screen was left without one (Back).
     */
    @SuppressWarnings("deprecation")
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data,
                                           AuthenticationHandler authenticationHandler) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        AuthenticationResult result = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            result = data.getParcelableExtra(EXTRA_RESULT);
        }
        if (result == null) {
            result = AuthenticationResult.dismissed();
        }
        authenticationHandler.onAuthFinished(result);
        return true;
    }

    static FitbitService fitbitService() {
        return new FitbitService(application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE),
                authenticationConfiguration.getClientCredentials());
    }
}
