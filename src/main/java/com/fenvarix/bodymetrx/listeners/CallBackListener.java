package com.fenvarix.bodymetrx.listeners;

import org.json.JSONException;

/**
 * A Java interface, so Kotlin overrides may take the parsed object as nullable or not.
 */
public interface CallBackListener<T> {
    void onCallBack(T t) throws JSONException;
}
