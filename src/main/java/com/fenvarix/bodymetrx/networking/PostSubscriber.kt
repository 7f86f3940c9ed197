package com.fenvarix.bodymetrx.networking

import android.app.Activity
import com.google.gson.JsonObject
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import retrofit2.HttpException
import rx.Subscriber
import rx.Subscription

class PostSubscriber    // helper subscriber that handles the responses of POST network calls.
    (private val preferenceHelper: PreferenceHelper, private val networkCall: NetworkCall,
     private val activity: Activity, private val subscription: Subscription?) : Subscriber<retrofit2.Response<JsonObject>>() {

    override fun onNext(jsonObjectResponse: retrofit2.Response<JsonObject>) {
        // Any code besides 401 and 500 goes to onQueryNext when the reply has a body; one without
        // (another error code, or an empty 204) goes to onQueryError as an HttpException.
        when {
            // On 401, stored preferences are wiped and the caller gets onQueryError(null) before
            // the activity stack is finished.
            jsonObjectResponse.code() == 401 -> {
                preferenceHelper.clearAll()
                networkCall.onQueryError(null)
                activity.finishAffinity()
            }
            jsonObjectResponse.code() == 500 -> {
                Globals.iOSStylePopupBtn(activity, "Error", "Error connecting to the server. Please try again later.", "OK")
                networkCall.onQueryError(null)
            }

            else -> {
                val body = jsonObjectResponse.body()
                if (body != null) networkCall.onQueryNext(body) else networkCall.onQueryError(HttpException(jsonObjectResponse))
            }
        }
    }

    override fun onCompleted() {
        RxUtils.unsubscribe(subscription)
    }

    override fun onError(e: Throwable) {
        networkCall.onQueryError(e)
    }

}
