package net.sydalor.android.lambdas2

import com.onesignal.OneSignal
import net.sydalor.android.donation.OneSignalManager

/**
 * The push service's side of the topic subscriptions: a subscribed topic is a tag on the device's
 * push user, an unsubscribed one has no tag. Nothing is sent before the push SDK is started.
 */
class SdkTaskHandler(@JvmField val oneSignal: OneSignalManager) {

    fun setFlagValue(reference: String, subscribed: Boolean) {
        if (!OneSignal.isInitialized) return
        if (subscribed) {
            OneSignal.User.addTag(reference, "1")
        } else {
            OneSignal.User.removeTag(reference)
        }
    }
}
