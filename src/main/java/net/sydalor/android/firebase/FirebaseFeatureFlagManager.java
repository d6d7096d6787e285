package net.sydalor.android.firebase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the app's feature flags from the remote configuration: a flag is the boolean under its key
 * (the activated value, or the default the app ships).
 */
public final class FirebaseFeatureFlagManager {
    public final FirebaseRemoteConfig remoteConfig;

    public FirebaseFeatureFlagManager(FirebaseRemoteConfig remoteConfig) {
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        this.remoteConfig = remoteConfig;
    }

    public final boolean isEnabled(FirebaseFeatureFlag flag) {
        Intrinsics.checkNotNullParameter(flag, "flag");
        return this.remoteConfig.getBoolean(flag.getKey());
    }
}
