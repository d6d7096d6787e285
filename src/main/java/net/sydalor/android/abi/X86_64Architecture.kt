/*
 * Singleton architecture giving its base the ABI name x86_64, printed as X86_64.
 */
package net.sydalor.android.abi

import com.welredor.android.device.DeviceArchitecture

data object X86_64Architecture : DeviceArchitecture(
    "x86_64",
) {
    override fun toString(): String = "X86_64"
}
