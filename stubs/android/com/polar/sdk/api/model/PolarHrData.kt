// Stand-in for the Polar BLE SDK 4.x (a device): one heart rate notification of the simulated sensor. Its RR
// interval is the one the heart rate implies, in ms (rrsMs) and in 1/1024 s (rrs); skin contact is always on.
package com.polar.sdk.api.model

data class PolarHrData(val hr: Int) {
    val rrsMs: List<Int> = if (hr > 0) listOf(60000 / hr) else emptyList()
    val rrs: List<Int> = if (hr > 0) listOf(61440 / hr) else emptyList()
    val contactStatus: Boolean = true
    val contactStatusSupported: Boolean = true
}
