package net.sydalor.android.flags

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import net.sydalor.android.firebase.FirebaseFeatureFlagManager

/** Switches of the remote configuration that the main screen reads each time it needs them. */
object RemoteFlags {

    /** Whether the home feed offers the donation card ("android_donation"). */
    @JvmStatic
    val donationEnabled: Boolean?
        get() = FirebaseFeatureFlagManager(FirebaseRemoteConfig.getInstance()).isEnabled(FirebaseFeatureFlag.AndroidDonation)
}
