/*
 * Works like NetWorkAPI but is tied to an Activity. It calls onStart and then runs the request,
 * and on a 401 it clears stored preferences and closes screens itself rather than asking for a
 * token refresh. GET uses doGet with a Bearer token, and POST sends params as a multipart form
 * through doPostImage. A 500 shows an error popup on the activity before calling
 * onQueryError(null). A 401 ends with onQueryError(null) followed by closing the activity.
 */
package com.fenvarix.bodymetrx.networking

import android.app.Activity
import com.google.gson.JsonObject
import com.fenvarix.bodymetrx.constants.Globals
import com.fenvarix.bodymetrx.constants.PreferenceHelper
import java.util.HashMap
import okhttp3.RequestBody
import retrofit2.HttpException
import retrofit2.Response
import rx.Subscriber
import rx.Subscription

abstract class NetWorkMultipart( activity: Activity,
                                 subscription: Subscription?,
                                 formRestService: FormRestService,
                                 networkType : String,
                                 url: String, token: String,
                                 params: HashMap<String, RequestBody>?,
                                 preferenceHelper: PreferenceHelper
) {

    private var localSubscription: Subscription? =null
    companion object {
        const val GET = "get"
        const val POST = "post"
        const val DELETE = "delete"
        const val DOWNLOAD = "download"

    }

    /**
     * onStart runs inside this class's init block, before the subclass's own property
     * initializers, so an override must not read the subclass's fields.
     */
    abstract fun onStart()
    abstract fun onQueryNext(jsonObject: JsonObject)

    abstract fun onQueryError(e : Throwable?)

    abstract fun onRefreshToken()

    private val localFormRestService : FormRestService = formRestService

    init {
        localSubscription = subscription
        onStart()
        when (networkType) {
            GET -> {
                val simpleObservable = localFormRestService.doGet(url, "application/json", "Bearer $token")
                localSubscription = RxUtils.getThreadSafe(simpleObservable).subscribe(object :
                    Subscriber<Response<JsonObject>>() {
                    override fun onNext(t: Response<JsonObject>) {
                        // On a 401 the stored preferences are cleared and onQueryError gets null
                        // before finish is called, so the callback runs before the activity starts
                        // closing.
                        if(t.code() == 401) {
                            preferenceHelper.clearAll()
                            onQueryError(null)
                            // GET closes only this activity, while the POST branch uses
                            // finishAffinity.
                            activity.finish()
                        } else if(t.code() == 500) {
                            // A 500 shows a fixed popup and then passes null to onQueryError. Any
                            // other reply with a body goes to onQueryNext; one without (another
                            // error code, or an empty 204) reaches onQueryError as an HttpException.
                            Globals.iOSStylePopupBtn(
                                activity,
                                "Error",
                                "Error connecting to the server. Please try again later.", "OK")
                            onQueryError(null)
                        } else {
                            val body = t.body()
                            if (body != null) onQueryNext(body) else onQueryError(HttpException(t))
                        }
                    }

                    override fun onCompleted() {
                        // Completion unsubscribes the subscription passed in, as in NetWorkAPI.
                        RxUtils.unsubscribe(subscription)
                    }

                    override fun onError(e: Throwable?) {
                        onQueryError(e)
                    }
                })
            }

            POST -> {
                // The token gets the Bearer prefix here. params may be null, and no Accept header
                // is sent for the multipart request.
                val simpleObservable = localFormRestService.doPostImage(url, "Bearer $token", params)
                localSubscription = RxUtils.getThreadSafe(simpleObservable).subscribe(object :
                    Subscriber<Response<JsonObject>>() {
                    override fun onNext(t: Response<JsonObject>) {
                        if(t.code() == 401) {
                            preferenceHelper.clearAll()
                            onQueryError(null)
                            // finishAffinity closes this activity and the ones below it in the
                            // same task that share its affinity.
                            activity.finishAffinity()
                        } else if(t.code() == 500) {
                            Globals.iOSStylePopupBtn(
                                activity,
                                "Error",
                                "Error connecting to the server. Please try again later.", "OK")
                            onQueryError(null)
                        } else {
                            val body = t.body()
                            if (body != null) onQueryNext(body) else onQueryError(HttpException(t))
                        }
                    }

                    override fun onCompleted() {
                        RxUtils.unsubscribe(subscription)
                    }

                    override fun onError(e: Throwable?) {
                        // Network failures and exceptions are passed through unchanged; unlike a
                        // 401 or a 500, they do not clear preferences or show the popup.
                        onQueryError(e)
                    }
                })
            }

            // DOWNLOAD, DELETE and unknown values start no request, but onStart has already run.
            DOWNLOAD -> {}
        }
    }
}
