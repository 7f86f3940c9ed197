/*
 * A thin wrapper over an injected SharedPreferences. Writes use apply, so they update memory at
 * once and reach disk in the background. Reads fall back to fixed or given defaults for missing
 * keys.
 */
package com.fenvarix.bodymetrx.constants

import android.content.SharedPreferences
import javax.inject.Inject

class PreferenceHelper @Inject constructor(var sharedPreferences: SharedPreferences) {
    fun putPreferences(key: String?, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun putPreferences(key: String?, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }
    fun putBoolPreferences(key: String?, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun putIntPreferences(key: String?, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    fun getPreferences(key: String?, value: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, false)
    }
    fun getBoolPreferences(key: String?): Boolean {
        return sharedPreferences.getBoolean(key, false)
    }
    fun getIntPreferences(key: String?,defaultVal:Int): Int {
        return sharedPreferences.getInt(key,defaultVal)
    }

    fun getPreferences(key: String?): String? {
        return sharedPreferences.getString(key, "")
    }

    fun getPreferences(key: String?, defValue: String?): String? {
        return sharedPreferences.getString(key, defValue)
    }
    /**
     * Returns true only when the key exists and holds a non-empty string. The key must hold a
     * string, because getString on another stored type throws ClassCastException.
     */
    fun isKeyAvailable(key: String?): Boolean {
        if (sharedPreferences.contains(key)) {
            val value = getPreferences(key)
            if (value?.length!! > 0) {
                return true
            }
        }
        return false
    }
    /**
     * Returns true for any stored type, including empty strings.
     */
    fun isKeyAvailableBoolean(key: String?): Boolean {
        return (sharedPreferences.contains(key))
    }
    fun removePreference(key: String?) {
        sharedPreferences.edit().remove(key).apply()
    }

    /**
     * Keeps the push token across a wipe: the token is read first, then the clear and the re-put
     * are queued in that order, so the token ends up stored again. If no token existed, the key is
     * still written, with getString's default.
     */
    fun clearAll() {
        val pushToken=sharedPreferences.getString(PreferenceConstants.pushToken,"")
        sharedPreferences.edit().clear().apply()
        sharedPreferences.edit().putString(PreferenceConstants.pushToken,pushToken).apply()

    }

}
