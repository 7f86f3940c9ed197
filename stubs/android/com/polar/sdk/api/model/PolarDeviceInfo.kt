// Stand-in for the Polar BLE SDK 4.x (a device): the simulated sensor's identity.
package com.polar.sdk.api.model

data class PolarDeviceInfo(val deviceId: String)
