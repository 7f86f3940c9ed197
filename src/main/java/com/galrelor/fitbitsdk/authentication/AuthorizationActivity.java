/*
 * Shows the sign-in in a WebView and turns its last navigation into a result. onCreate builds the
 * authorize URL from the configuration. Every navigation passes through onUrlChanged, which lets
 * Fitbit's pages load and stops at the redirect URL. A code leads to an asynchronous token request
 * in exchangeCode, and every ending goes through finishWith. AuthenticationManager.configure must
 * have run before this screen starts, or AuthenticationManager.fitbitService throws
 * NullPointerException on the unset configuration.
 */
package com.galrelor.fitbitsdk.authentication;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galrelor.fitbitsdk.service.FitbitService;
import com.galrelor.fitbitsdk.service.models.auth.OAuthAccessToken;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sign-in screen: Fitbit's authorization page in a WebView. When the page redirects to the
 * configured redirect URL, its code is exchanged for a token, which is stored, and the screen
 * finishes with an AuthenticationResult. Back leaves it without a result.
 */
public class AuthorizationActivity extends Activity implements UrlChangeHandler {

    private static final String AUTHORIZE_URL = "https://www.fitbit.com/oauth2/authorize";

    private AuthenticationConfiguration configuration;
    private FitbitService fitbitService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configuration = AuthenticationManager.getAuthenticationConfiguration();
        // This FitbitService works on the same "Fitbit" preferences that
        // AuthenticationManager.isLoggedIn reads, so the token stored here is what marks the user
        // as logged in.
        fitbitService = AuthenticationManager.fitbitService();

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // The String form also receives the WebResourceRequest form's calls.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return onUrlChanged(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself ends the sign-in. A failed image or script
                // inside the page is ignored.
                if (request.isForMainFrame()) {
                    onLoadError(error.getErrorCode(), error.getDescription());
                }
            }
        });
        setContentView(webView);
        webView.loadUrl(authorizationUrl());
    }

    private String authorizationUrl() {
        // Required scopes come first, then optional ones, and a scope listed in both is sent once.
        // For example, required {A, B} and optional {B, C} give the scope value "A B C".
        Set<Scope> scopes = new LinkedHashSet<>(configuration.getRequiredScopes());
        scopes.addAll(configuration.getOptionalScopes());
        // The lifetime is converted from milliseconds to whole seconds, truncating. For example,
        // 86400000 becomes "86400" and 1500 becomes "1".
        return Uri.parse(AUTHORIZE_URL).buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", configuration.getClientCredentials().getClientId())
                .appendQueryParameter("redirect_uri", configuration.getClientCredentials().getRedirectUrl())
                .appendQueryParameter("scope", TextUtils.join(" ", scopes))
                .appendQueryParameter("expires_in",
                        String.valueOf(TimeUnit.MILLISECONDS.toSeconds(configuration.getTokenExpiresIn())))
                .build().toString();
    }

    /**
     * Lets the sign-in pages load; takes over at the redirect URL.
     */
    @Override
    public boolean onUrlChanged(String url) {
        // This is a prefix match, so the redirect URL followed by any query string is caught.
        // Returning false lets the WebView load every other URL itself.
        if (!url.startsWith(configuration.getClientCredentials().getRedirectUrl())) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String code = uri.getQueryParameter("code");
        if (code != null) {
            exchangeCode(code);
        } else {
            String message = uri.getQueryParameter("error_description");
            if (message == null) {
                // String.valueOf turns an absent "error" parameter into the text "null", so the
                // message is never null.
                message = String.valueOf(uri.getQueryParameter("error"));
            }
            finishWith(AuthenticationResult.error(message));
        }
        // Returning true keeps the WebView from loading the redirect URL, whether or not a code
        // came with it.
        return true;
    }

    @Override
    public void onLoadError(int errorCode, CharSequence description) {
        // The error code and the description are joined with ": " into the message.
        finishWith(AuthenticationResult.error(errorCode + ": " + description));
    }

    private void exchangeCode(String code) {
        fitbitService.authorizeCode(code).enqueue(new Callback<OAuthAccessToken>() {
            @Override
            public void onResponse(Call<OAuthAccessToken> call, Response<OAuthAccessToken> response) {
                OAuthAccessToken accessToken = response.body();
                // An HTTP error and an empty body are both reported with the status code, for
                // example "Token request failed: HTTP 400".
                if (!response.isSuccessful() || accessToken == null) {
                    finishWith(AuthenticationResult.error("Token request failed: HTTP " + response.code()));
                    return;
                }
                // Missing scopes are the required scopes minus the granted ones. Required {A, B}
                // with granted {A} leaves {B}. A token without a scope list leaves every required
                // scope missing.
                Set<Scope> missingScopes = new LinkedHashSet<>(configuration.getRequiredScopes());
                if (accessToken.getScopes() != null) {
                    missingScopes.removeAll(accessToken.getScopes());
                }
                if (!missingScopes.isEmpty()) {
                    finishWith(AuthenticationResult.missingRequiredScopes(missingScopes));
                    return;
                }
                // The token is stored only after the scope check passes, so a partial grant leaves
                // isLoggedIn false.
                fitbitService.setAccessToken(accessToken);
                finishWith(AuthenticationResult.success(accessToken));
            }

            @Override
            public void onFailure(Call<OAuthAccessToken> call, Throwable t) {
                // String.valueOf turns a null exception message into the text "null".
                finishWith(AuthenticationResult.error(String.valueOf(t.getMessage())));
            }
        });
    }

    private void finishWith(AuthenticationResult result) {
        // This is RESULT_OK even for errors, so AuthenticationManager.onActivityResult reports
        // dismissed only when the screen closes without passing through here, as with Back.
        setResult(RESULT_OK, new Intent().putExtra(AuthenticationManager.EXTRA_RESULT, result));
        finish();
    }
}
