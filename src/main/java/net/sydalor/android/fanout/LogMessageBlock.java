package net.sydalor.android.fanout;

import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag;

import kotlin.jvm.functions.Function0;

/**
 * The gate of the profile tracker: on while the remote configuration's ElriFen flag is on.
 */
public final class LogMessageBlock implements Function0 {
    public final AnalyticsDispatcher target;
    public final int opcode;

    public LogMessageBlock(AnalyticsDispatcher target, int opcode) {
        this.target = target;
        this.opcode = opcode;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.target.featureFlags.firebaseFeatureFlagManager.isEnabled(FirebaseFeatureFlag.AndroidElrifen));
    }
}
