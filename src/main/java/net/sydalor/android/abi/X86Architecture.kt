/*
 * Singleton architecture giving its base the ABI name x86, printed as X86_32.
 */
package net.sydalor.android.abi

import com.welredor.android.device.DeviceArchitecture

data object X86Architecture : DeviceArchitecture(
    "x86",
) {
    override fun toString(): String = "X86_32"
}
