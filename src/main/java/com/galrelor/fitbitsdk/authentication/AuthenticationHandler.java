package com.galrelor.fitbitsdk.authentication;

/**
 * Receives the outcome of each authentication attempt as one result object.
 */
public interface AuthenticationHandler {

    /**
     * Handle the authentication change.
     *
     * @param result The result of the authentication attempt.
     */
    void onAuthFinished(AuthenticationResult result);
}
