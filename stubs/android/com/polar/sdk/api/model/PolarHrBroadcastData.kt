// Stand-in for the Polar BLE SDK 4.x (a device): one heart rate broadcast of the simulated sensor.
package com.polar.sdk.api.model

data class PolarHrBroadcastData(val polarDeviceInfo: PolarDeviceInfo, val hr: Int, val batteryStatus: Boolean)
