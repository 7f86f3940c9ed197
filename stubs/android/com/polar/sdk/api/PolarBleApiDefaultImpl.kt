// Stand-in for the Polar BLE SDK 4.x (a device): hands out the simulated sensor's API (see PolarBleApi).
package com.polar.sdk.api

import android.content.Context

object PolarBleApiDefaultImpl {
    // Every feature the app asks for is the heart rate one, which the simulated sensor always offers.
    @JvmStatic
    fun defaultImplementation(context: Context, features: Int): PolarBleApi = PolarBleApi()
}
