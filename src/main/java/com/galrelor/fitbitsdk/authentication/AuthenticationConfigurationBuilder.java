/*
 * Collects sign-in settings through setters that each return the builder, so calls chain, and
 * build turns them into an AuthenticationConfiguration. Settings never set stay null, 0 or false,
 * and build checks none of them. Scopes accumulate across calls in insertion order. Their order
 * sets the order of the scope parameter that AuthorizationActivity joins with spaces.
 */
package com.galrelor.fitbitsdk.authentication;

import android.content.Intent;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Chainable setters for an {@link AuthenticationConfiguration}.
 */
public class AuthenticationConfigurationBuilder {

    private ClientCredentials clientCredentials;
    private Intent beforeLoginActivity;
    private long tokenExpiresIn;
    /**
     * A LinkedHashSet keeps first-insertion order and drops repeats, so adding A, B and then A
     * again leaves the two scopes A and B.
     */
    private final Set<Scope> requiredScopes = new LinkedHashSet<>();
    private final Set<Scope> optionalScopes = new LinkedHashSet<>();
    private boolean logoutOnAuthFailure;

    public AuthenticationConfigurationBuilder setClientCredentials(ClientCredentials clientCredentials) {
        this.clientCredentials = clientCredentials;
        return this;
    }

    public AuthenticationConfigurationBuilder setBeforeLoginActivity(Intent beforeLoginActivity) {
        this.beforeLoginActivity = beforeLoginActivity;
        return this;
    }

    /**
     * @param tokenExpiresIn requested token lifetime in milliseconds
     */
    public AuthenticationConfigurationBuilder setTokenExpiresIn(long tokenExpiresIn) {
        this.tokenExpiresIn = tokenExpiresIn;
        return this;
    }

    public AuthenticationConfigurationBuilder addRequiredScopes(Scope... scopes) {
        // Each call adds to the scopes already given rather than replacing them, and a call with
        // no arguments adds nothing.
        requiredScopes.addAll(Arrays.asList(scopes));
        return this;
    }

    public AuthenticationConfigurationBuilder addOptionalScopes(Scope... scopes) {
        optionalScopes.addAll(Arrays.asList(scopes));
        return this;
    }

    public AuthenticationConfigurationBuilder setLogoutOnAuthFailure(boolean logoutOnAuthFailure) {
        this.logoutOnAuthFailure = logoutOnAuthFailure;
        return this;
    }

    public AuthenticationConfiguration build() {
        // The sets are copied, so scopes added to this builder after build do not change a
        // configuration that was already built.
        return new AuthenticationConfiguration(clientCredentials, beforeLoginActivity, tokenExpiresIn,
                new LinkedHashSet<>(requiredScopes), new LinkedHashSet<>(optionalScopes), logoutOnAuthFailure);
    }
}
