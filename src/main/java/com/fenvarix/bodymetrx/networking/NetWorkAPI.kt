/*
 * Runs one GET or POST through FormRestService as soon as an instance is built, and reports the
 * outcome through three abstract callbacks that a subclass supplies. networkType picks the
 * request: GET sends the token as a Bearer Authorization header, and POST sends jsonObject as the
 * body. Each Response is routed by status: a 401 goes to onRefreshToken and a 500 to onQueryError
 * with null. Otherwise a non-null body goes to onQueryNext, and anything else reaches onQueryError
 * as an HttpException. Transport failures reach onQueryError through onError.
 */
package com.fenvarix.bodymetrx.networking

import com.google.gson.JsonObject
import retrofit2.HttpException
import retrofit2.Response
import rx.Subscriber
import rx.Subscription

abstract class NetWorkAPI(subscription: Subscription?,
                                  formRestService: FormRestService,
                                  networkType : String,
                          url: String, token: String,
                          jsonObject: JsonObject?
) {

    private var localSubscription: Subscription? =null
    /**
     * networkType is compared to these strings. DELETE has no branch, and any unknown value starts
     * no request and fires no callback.
     */
    companion object {
        const val GET = "get"
        const val POST = "post"
        const val DELETE = "delete"
        const val DOWNLOAD = "download"

    }

    private val localFormRestService : FormRestService = formRestService

    abstract fun onQueryNext(jsonObject: JsonObject)

    abstract fun onQueryError(e : Throwable?)

    abstract fun onRefreshToken()

    init {
        localSubscription = subscription
        when (networkType) {
            GET -> {
                // The caller passes the bare token and "Bearer " is added here; for example, token
                // abc becomes the header value Bearer abc.
                var simpleObservable = localFormRestService.doGet(url, "application/json", "Bearer "+token)
                localSubscription = RxUtils.getThreadSafe(simpleObservable).subscribe(object :
                    Subscriber<Response<JsonObject>>() {
                    override fun onNext(t: Response<JsonObject>) {
                        // A 401 (expired token) goes to onRefreshToken
                        if(t.code() != 401) {
                            // A 500 reaches onQueryError with a null throwable, so onQueryError
                            // must handle e == null. Another reply without a body (an error code or
                            // an empty 204) reaches it as an HttpException; one with a body goes to
                            // onQueryNext.
                            if(t.code() == 500){
                                onQueryError(null)
                                return
                            }
                            val body = t.body()
                            if (body != null) onQueryNext(body) else onQueryError(HttpException(t))
                        } else {
                            onRefreshToken()
                        }
                    }

                    override fun onCompleted() {
                        // On completion this unsubscribes the subscription given to the
                        // constructor, not the one created just above.
                        RxUtils.unsubscribe(subscription)
                    }

                    override fun onError(e: Throwable?) {
                        onQueryError(e)
                    }

                })
            }

            POST -> {
                // jsonObject must be non-null for POST; otherwise !! throws from the constructor
                // before any request is made. The token argument is not sent on this path.
                var simpleObservable = localFormRestService.doPost(url, "application/json", jsonObject!!)
                localSubscription = RxUtils.getThreadSafe(simpleObservable).subscribe(object : Subscriber<Response<JsonObject>>() {
                    override fun onNext(t: Response<JsonObject>) {
                        // A 401 goes to onRefreshToken
                        if(t.code() != 401) {
                            if(t.code() == 500){
                                onQueryError(null)
                                return
                            }
                            val body = t.body()
                            if (body != null) onQueryNext(body) else onQueryError(HttpException(t))
                        } else {
                            onRefreshToken()
                        }
                    }

                    override fun onCompleted() {
                        RxUtils.unsubscribe(subscription)
                    }

                    override fun onError(e: Throwable?) {
                        onQueryError(e)
                    }
                })
            }

            // DOWNLOAD is accepted but does nothing.
            DOWNLOAD -> {}
        }
    }
}
