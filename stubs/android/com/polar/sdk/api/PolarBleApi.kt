// Stand-in for the Polar BLE SDK 4.x (a device): the API of one simulated heart-rate sensor. It connects on
// autoConnectToDevice and reports heart rates taken from the JVM system property "polar.stub.heartRates"
// (comma-separated bpm values, cycled; default 72,80,88,95,90,84) once a second. Everything it reports is
// posted on the main looper. shutDown() stops it all; disposing a subscription stops what that subscription
// started (for autoConnectToDevice, only until the connection is made).
package com.polar.sdk.api

import android.os.Handler
import android.os.Looper
import com.polar.sdk.api.model.PolarDeviceInfo
import com.polar.sdk.api.model.PolarHrBroadcastData
import com.polar.sdk.api.model.PolarHrData
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class PolarBleApi internal constructor() {

    fun interface PolarBleApiLogger {
        fun message(str: String)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var logger: PolarBleApiLogger? = null
    private var callback: PolarBleApiCallback? = null

    // The simulated sensor offers the standard heart rate service, so it is found with the filter on or off.
    fun setPolarFilter(enable: Boolean) {}

    fun setApiLogger(logger: PolarBleApiLogger) {
        this.logger = logger
    }

    fun setApiCallback(callback: PolarBleApiCallback) {
        this.callback = callback
    }

    // Completes as soon as the sensor is found; the connection and its notifications then go on until shutDown().
    fun autoConnectToDevice(rssiLimit: Int, service: String?, polarDeviceType: String?): Completable =
        Completable.create { emitter ->
            val rates = heartRates()
            val connect = Runnable {
                val info = PolarDeviceInfo(DEVICE_ID)
                callback?.deviceConnecting(info)
                emitter.onComplete()
                logger?.message("connected to $DEVICE_ID")
                callback?.deviceConnected(info)
                callback?.hrFeatureReady(DEVICE_ID)
                every(rates) { hr -> callback?.hrNotificationReceived(DEVICE_ID, PolarHrData(hr)) }
            }
            emitter.setCancellable { handler.removeCallbacks(connect) }
            handler.post(connect)
        }

    fun startListenForPolarHrBroadcasts(deviceIds: Set<String>?): Flowable<PolarHrBroadcastData> =
        Flowable.create({ emitter ->
            val tick = every(heartRates()) { hr ->
                emitter.onNext(PolarHrBroadcastData(PolarDeviceInfo(DEVICE_ID), hr, true))
            }
            emitter.setCancellable { handler.removeCallbacks(tick) }
        }, BackpressureStrategy.BUFFER)

    fun shutDown() {
        handler.removeCallbacksAndMessages(null)
    }

    // Reports the rates in turn, one per interval, the first one interval from now. The next report is
    // posted before this one is delivered, so a receiver that stops the stream also removes it.
    private fun every(rates: List<Int>, report: (Int) -> Unit): Runnable {
        val tick = object : Runnable {
            var next = 0
            override fun run() {
                handler.postDelayed(this, INTERVAL_MS)
                report(rates[next++ % rates.size])
            }
        }
        handler.postDelayed(tick, INTERVAL_MS)
        return tick
    }

    private fun heartRates(): List<Int> =
        System.getProperty(HEART_RATES_PROPERTY, DEFAULT_HEART_RATES).split(',').map { it.trim().toInt() }

    companion object {
        const val ALL_FEATURES = 0xff
        const val HEART_RATES_PROPERTY = "polar.stub.heartRates"
        private const val DEFAULT_HEART_RATES = "72,80,88,95,90,84"
        private const val INTERVAL_MS = 1000L
        private const val DEVICE_ID = "1A2B3C4D"
    }
}
