/*
 * Callbacks reporting how a logout ended: success, or an error with a message.
 */
package com.galrelor.fitbitsdk.authentication;

public interface LogoutTaskCompletionHandler {

    void logoutSuccess();

    void logoutError(final String errorMessage);
}
