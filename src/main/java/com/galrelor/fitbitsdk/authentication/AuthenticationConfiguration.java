package com.galrelor.fitbitsdk.authentication;

import android.content.Intent;

import java.util.Set;

/**
 * Settings for the sign-in, made by {@link AuthenticationConfigurationBuilder}.
 */
public class AuthenticationConfiguration {

    private final ClientCredentials clientCredentials;
    // Kept as given; nothing in the sign-in opens it.
    private final Intent beforeLoginActivity;
    private final long tokenExpiresIn;
    private final Set<Scope> requiredScopes;
    private final Set<Scope> optionalScopes;
    private final boolean logoutOnAuthFailure;

    AuthenticationConfiguration(ClientCredentials clientCredentials, Intent beforeLoginActivity, long tokenExpiresIn,
                                Set<Scope> requiredScopes, Set<Scope> optionalScopes, boolean logoutOnAuthFailure) {
        this.clientCredentials = clientCredentials;
        this.beforeLoginActivity = beforeLoginActivity;
        this.tokenExpiresIn = tokenExpiresIn;
        this.requiredScopes = requiredScopes;
        this.optionalScopes = optionalScopes;
        this.logoutOnAuthFailure = logoutOnAuthFailure;
    }

    public ClientCredentials getClientCredentials() {
        return clientCredentials;
    }

    /**
     * Requested token lifetime in milliseconds.
     */
    public long getTokenExpiresIn() {
        return tokenExpiresIn;
    }

    public Set<Scope> getRequiredScopes() {
        return requiredScopes;
    }

    public Set<Scope> getOptionalScopes() {
        return optionalScopes;
    }

    /**
     * True when a request the Web API refuses as unauthorised (401) clears the stored token.
     */
    public boolean isLogoutOnAuthFailure() {
        return logoutOnAuthFailure;
    }
}
