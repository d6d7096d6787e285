package net.sydalor.android.firebase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.overrides.FeatureFlagOverrides;

/**
 * Reads the app's feature flags from the remote configuration: a flag is the boolean under its key
 * (the activated value, or the default the app ships), unless an override chosen on the
 * feature-flag overrides screen says otherwise.
 */
public final class FirebaseFeatureFlagManager {
    public final FirebaseRemoteConfig remoteConfig;

    public FirebaseFeatureFlagManager(FirebaseRemoteConfig remoteConfig) {
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        this.remoteConfig = remoteConfig;
    }

    public final boolean isEnabled(FirebaseFeatureFlag flag) {
        Intrinsics.checkNotNullParameter(flag, "flag");
        return FeatureFlagOverrides.applyTo(flag, this.remoteConfig.getBoolean(flag.getKey()));
    }
}
