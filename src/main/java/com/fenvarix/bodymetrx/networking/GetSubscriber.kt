package com.fenvarix.bodymetrx.networking

import android.app.Activity
import com.google.gson.JsonObject
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import retrofit2.HttpException
import rx.Subscriber
import rx.Subscription

/**
 * Helper class to handle the responses of GET network calls
 *
 * if response code is 401, meaning unauthorized as session expired the user should be logged out.
 *
 */
class GetSubscriber
    (private val preferenceHelper: PreferenceHelper, private val networkCall: NetworkCall,
     private val activity: Activity, private val subscription: Subscription?) : Subscriber<retrofit2.Response<JsonObject>>() {

    override fun onNext(jsonObjectResponse: retrofit2.Response<JsonObject>) {
        // A null error means a 401 or 500 already handled here; any other reply without a body
        // (another error code, or an empty 204) passes an HttpException holding the reply, and
        // onError passes the transport Throwable.
        if (jsonObjectResponse.code() == 401) {
            preferenceHelper.clearAll()
            networkCall.onQueryError(null)
            // finishAffinity closes this activity and every activity below it in the same task.
            activity.finishAffinity()
        } else if (jsonObjectResponse.code() == 500) {
            Globals.showErrorMessage(activity, "Error connecting to the server. Please try again later.")
            networkCall.onQueryError(null)
        } else {
            val body = jsonObjectResponse.body()
            if (body != null) networkCall.onQueryNext(body) else networkCall.onQueryError(HttpException(jsonObjectResponse))
        }
    }

    // Unsubscribes the caller's subscription, not this subscriber; a null subscription is a no-op.
    override fun onCompleted() {
        RxUtils.unsubscribe(subscription)
    }

    override fun onError(e: Throwable) {
        networkCall.onQueryError(e)
    }

}
