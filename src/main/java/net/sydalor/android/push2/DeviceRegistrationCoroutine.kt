/*
 * Forwards device registration details for an app id and optional subscription to
 * ViewTracker.register with the given storage.
 */
package net.sydalor.android.push2

import com.onesignal.core.internal.device.IDeviceService.DeviceType

suspend fun deviceRegistrationCoroutine(
    storage: ViewTracker,
    appId: String,
    currentSubId: String?,
    currentSubToken: String?,
    type: DeviceType?,
) {
    ViewTracker.register(storage, appId, currentSubId, currentSubToken, type)
}
