/*
 * Callbacks for a changed URL, answered with a boolean, and for a load error.
 */
package com.galrelor.fitbitsdk.authentication;

public interface UrlChangeHandler {

    boolean onUrlChanged(final String url);

    void onLoadError(final int errorCode, final CharSequence description);
}
