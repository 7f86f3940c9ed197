/*
 * Carries an OAuth token and an expiry instant, computed when the object is built, so callers can
 * check for a refresh and pass the token between Android components. The custom Parceler writes
 * the six constructor fields in order and then the expiry millis, and create reads them back in
 * that same order, so both sides must change together. Scopes travel as one comma-joined string of
 * names.
 */
package com.galrelor.fitbitsdk.service.models.auth

import android.os.Parcel
import android.os.Parcelable
import com.galrelor.fitbitsdk.authentication.Scope
import kotlinx.android.parcel.Parceler
import kotlinx.android.parcel.Parcelize
import java.util.Calendar

@Parcelize
class OAuthAccessToken(

        var access_token: String?,
        var expires_in: Int?,
        var refresh_token: String?,
        var scopes: List<Scope>?,
        var token_type: String?,
        var user_id: String?) : Parcelable {

    var expiration = Calendar.getInstance().apply { expires_in?.let { add(Calendar.SECOND, it) } }

    /**
     * True once expiration is less than five minutes away; with expires_in 3600 it becomes true
     * about 55 minutes after construction.
     */
    fun needsRefresh(): Boolean {
        val now = Calendar.getInstance()
        now.add(Calendar.MINUTE, 5)
        return expiration.before(now)
    }

    @Suppress("DEPRECATED_PARCELER") companion object : Parceler<OAuthAccessToken> {

        override fun create(parcel: Parcel) = OAuthAccessToken(parcel.readString(), parcel.readInt(), parcel.readString(), parseScopes(parcel.readString()?:""), parcel.readString(), parcel.readString()).apply {
            expiration = Calendar.getInstance().apply { timeInMillis = parcel.readLong() }
        }

        private fun parseScopes(scopes: String): List<Scope> {
            return scopes.split(",".toRegex()).dropLastWhile { it.isEmpty() }.mapNotNull { Scope.fromString(it) }
        }

        override fun OAuthAccessToken.write(parcel: Parcel, flags: Int) {
            parcel.writeString(access_token)
            parcel.writeInt(expires_in?:0)
            parcel.writeString(refresh_token)
            parcel.writeString(scopes?.joinToString(",") { it.name }?:"")
            parcel.writeString(token_type)
            parcel.writeString(user_id)
            parcel.writeLong(expiration.timeInMillis)
        }
    }
}
