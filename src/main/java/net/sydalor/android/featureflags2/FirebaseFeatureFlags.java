/*
 * Wraps a single FirebaseFeatureFlagManager, given at construction and kept unchanged. The class
 * has no other state or methods.
 */
package net.sydalor.android.featureflags2;

import net.sydalor.android.firebase.FirebaseFeatureFlagManager;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseFeatureFlags {
    public final FirebaseFeatureFlagManager firebaseFeatureFlagManager;

    public FirebaseFeatureFlags(FirebaseFeatureFlagManager firebaseFeatureFlagManager) {
        // A null manager throws at once, naming the parameter.
        Intrinsics.checkNotNullParameter(firebaseFeatureFlagManager, "firebaseFeatureFlagManager");
        this.firebaseFeatureFlagManager = firebaseFeatureFlagManager;
    }
}
