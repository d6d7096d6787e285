/*
 * Singleton architecture giving its base the ABI name arm64-v8a, printed as ARM64.
 */
package net.sydalor.android.abi

import com.welredor.android.device.DeviceArchitecture

data object Arm64Architecture : DeviceArchitecture(
    "arm64-v8a",
) {
    override fun toString(): String = "ARM64"
}
