// Stand-in for the Polar BLE SDK 4.x (a device): the events of the simulated sensor, each a no-op unless overridden.
// blePowerStateChanged, deviceDisconnected, disInformationReceived and batteryLevelReceived are never reported.
package com.polar.sdk.api

import com.polar.sdk.api.model.PolarDeviceInfo
import com.polar.sdk.api.model.PolarHrData
import java.util.UUID

abstract class PolarBleApiCallback {
    open fun blePowerStateChanged(powered: Boolean) {}
    open fun deviceConnecting(polarDeviceInfo: PolarDeviceInfo) {}
    open fun deviceConnected(polarDeviceInfo: PolarDeviceInfo) {}
    open fun deviceDisconnected(polarDeviceInfo: PolarDeviceInfo) {}
    open fun hrFeatureReady(identifier: String) {}
    open fun disInformationReceived(identifier: String, uuid: UUID, value: String) {}
    open fun batteryLevelReceived(identifier: String, level: Int) {}
    open fun hrNotificationReceived(identifier: String, data: PolarHrData) {}
}
