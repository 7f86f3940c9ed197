package com.fenvarix.bodymetrx.networking

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/****************
 *
 * Class to make rx based observables subscribe on the IO scheduler and deliver their results
 * on the main thread.
 *
 */

object RxUtils {


    /**
     * Request work runs on the IO pool; onNext, onError and onCompleted are delivered on the
     * Android main thread.
     */
    fun <T> getThreadSafe(obs: Observable<T>): Observable<T> {
        return obs.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun unsubscribe(subscription: Subscription?) {
        if(subscription!=null && !subscription.isUnsubscribed)
            subscription.unsubscribe()
    }
}
