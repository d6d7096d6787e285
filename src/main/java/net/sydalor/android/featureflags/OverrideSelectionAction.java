/*
 * Function0 handler for one override choice on a feature-flag item. On invoke, it sets the shared
 * state to false, then passes the item's flag and an override state chosen by kind to
 * onOverrideSelected.
 */
package net.sydalor.android.featureflags;

import com.torvalix.app.core.common.model.firebase.featureflag.FeatureFlagOverrideState;

import net.sydalor.android.featureflag.FeatureFlagOverrideItem;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

public final class OverrideSelectionAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Function2 onOverrideSelected;
    public final FeatureFlagOverrideItem item;
    public final MutableState valueState;

    public OverrideSelectionAction(Function2 onOverrideSelected, FeatureFlagOverrideItem item, MutableState valueState, int kind) {
        this.kind = kind;
        this.onOverrideSelected = onOverrideSelected;
        this.item = item;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        // kind 0 requests OverrideToTrue and kind 1 OverrideToFalse; any other value requests
        // NoOverride. The state is always cleared before the callback runs.
        switch (this.kind) {
            case 0:
                this.valueState.setValue(Boolean.FALSE);
                this.onOverrideSelected.invoke(this.item.featureFlag, FeatureFlagOverrideState.OverrideToTrue);
                break;
            case 1:
                this.valueState.setValue(Boolean.FALSE);
                this.onOverrideSelected.invoke(this.item.featureFlag, FeatureFlagOverrideState.OverrideToFalse);
                break;
            default:
                this.valueState.setValue(Boolean.FALSE);
                this.onOverrideSelected.invoke(this.item.featureFlag, FeatureFlagOverrideState.NoOverride);
                break;
        }
        // It returns Unit because callers use it through the Kotlin Function0 interface.
        return Unit.INSTANCE;
    }
}
