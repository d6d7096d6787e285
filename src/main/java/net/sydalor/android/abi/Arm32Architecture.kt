/*
 * Singleton architecture giving its base the ABI name armeabi-v7a, printed as ARM32.
 */
package net.sydalor.android.abi

import com.welredor.android.device.DeviceArchitecture

data object Arm32Architecture : DeviceArchitecture(
    "armeabi-v7a",
) {
    override fun toString(): String = "ARM32"
}
