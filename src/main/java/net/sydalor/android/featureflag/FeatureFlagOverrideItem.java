/*
 * Immutable value that pairs a Firebase feature flag with its override state and whether the flag
 * is currently enabled. Instances built from the same three values compare equal and hash alike,
 * so they can serve as list items or as keys in sets and maps.
 */
package net.sydalor.android.featureflag;

import com.torvalix.app.core.common.model.firebase.featureflag.FeatureFlagOverrideState;
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;

public final class FeatureFlagOverrideItem {
    public final FirebaseFeatureFlag featureFlag;
    public final FeatureFlagOverrideState overrideState;
    public final boolean currentlyEnabled;

    public FeatureFlagOverrideItem(FirebaseFeatureFlag featureFlag, FeatureFlagOverrideState overrideState, boolean currentlyEnabled) {
        // Only overrideState is checked; featureFlag may be null and hashes as 0.
        Intrinsics.checkNotNullParameter(overrideState, "overrideState");
        this.featureFlag = featureFlag;
        this.overrideState = overrideState;
        this.currentlyEnabled = currentlyEnabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureFlagOverrideItem)) {
            return false;
        }
        FeatureFlagOverrideItem featureFlagOverrideItem = (FeatureFlagOverrideItem) obj;
        // The flag and the state are compared by identity with != rather than equals(), so two
        // distinct flag objects with equal contents make the items unequal.
        if (this.featureFlag != featureFlagOverrideItem.featureFlag) {
            return false;
        }
        if (this.overrideState != featureFlagOverrideItem.overrideState) {
            return false;
        }
        return this.currentlyEnabled == featureFlagOverrideItem.currentlyEnabled;
    }

    public int hashCode() {
        // The hash is the usual 31-multiplier chain, (h(flag)*31 + h(state))*31 + h(enabled), and
        // a null flag contributes 0. For example, a null flag with currentlyEnabled false gives
        // h(state)*31 + 1237, since Boolean.hashCode(false) is 1237.
        return ((((this.featureFlag == null ? 0 : this.featureFlag.hashCode()) * 31 + this.overrideState.hashCode()) * 31) + Boolean.hashCode(this.currentlyEnabled));
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FeatureFlagOverrideItem(featureFlag=");
        sb.append(this.featureFlag);
        sb.append(", overrideState=");
        sb.append(this.overrideState);
        sb.append(", currentlyEnabled=");
        // The last field and the ')' character are passed to ToStringHelper to finish the text.
        return ToStringHelper.appendClosing(sb, this.currentlyEnabled, ')');
    }
}
