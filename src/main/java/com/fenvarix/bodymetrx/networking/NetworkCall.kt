package com.fenvarix.bodymetrx.networking

import android.app.Activity
import com.google.gson.JsonObject
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import rx.Subscription

/**
 * Custom class to make both GET and POST calls to remote servers via Retrofit and retrieve back the
 * JsonObject returned by the server.
 *
 * Makes use of the generic RxUtils class to perform the call on the appropriate thread.
 *
 * Activity passed in must be the one where the network call takes place.
 *
 * networkType = possible values are POST, GET and DOWNLOAD
 *
 * For POST params should be in JsonObject format with be content type = application/json
 *
 * Functions implemented are onQueryNext and onQueryError
 *
 * Pass null as subscription if there is no subscriber.
 */

abstract class NetworkCall
    (activity: Activity, subscription: Subscription?, formRestService: FormRestService,
     networkType: String, url: String,
     token: String,
     jsonObject: JsonObject?, preferenceHelper: PreferenceHelper) {

    private var localSubscription: Subscription? = null
    private var localFormRestService: FormRestService? = null

    abstract fun onStart()
    abstract fun onQueryNext(jsonObject: JsonObject)
    abstract fun onQueryError(e: Throwable?)
    abstract fun onRefreshToken()

    // Runs once per instance: constructing a NetworkCall starts the request, so there is no
    // separate execute step.
    init {
        localSubscription = subscription
        localFormRestService = formRestService

        // Called from the constructor before the request is subscribed, so overrides must not rely
        // on subclass properties, which are not yet initialised.
        onStart()

        when (networkType) {
            GET -> {
                // GET sends the token as "Bearer <token>". The subscription returned here replaces
                // the one passed in, but the subscriber still gets the caller's original.
                localSubscription =
                    RxUtils.getThreadSafe(
                        localFormRestService!!.doGet(
                            url,
                            "application/json",
                            "Bearer $token"
                        )
                    )
                        .subscribe(
                            GetSubscriber(
                                preferenceHelper,
                                this,
                                activity,
                                subscription
                            )
                        )
            }
            POST -> {
                // POST throws if jsonObject is null and sends no token header.
                localSubscription =
                    RxUtils.getThreadSafe(localFormRestService!!.doPost(url, "application/json", jsonObject!!))
                        .subscribe(
                            PostSubscriber(
                                preferenceHelper,
                                this,
                                activity,
                                subscription
                            )
                        )
            }
            DOWNLOAD -> {

            }
        }
    }

    companion object {

        /**
         * networkType must match these strings exactly, including case.
         */
        const val GET = "get"
        const val POST = "post"
        const val DOWNLOAD = "download"
        const val DELETE = "delete"
    }
}
