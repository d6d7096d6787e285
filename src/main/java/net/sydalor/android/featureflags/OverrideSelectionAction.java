package net.sydalor.android.featureflags;

import com.torvalix.app.core.common.model.firebase.featureflag.FeatureFlagOverrideState;

import net.sydalor.android.flags.FeatureFlagItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;


/**
 * Menu action that closes the menu by setting the state to false, then reports the chosen override
 * for the item's flag.
 */
public final class OverrideSelectionAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Function2 onOverrideSelected;
    public final FeatureFlagItem item;
    public final MutableState valueState;

    public OverrideSelectionAction(Function2 onOverrideSelected, FeatureFlagItem item, MutableState valueState, int kind) {
    public OverrideSelectionAction(Function2 onOverrideSelected, FeatureFlagItem item, MutableState valueState, int kind) {
        this.kind = kind;
        this.onOverrideSelected = onOverrideSelected;
        this.item = item;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives OverrideToTrue, kind 1 OverrideToFalse, and any other value NoOverride.
        switch (this.kind) {
            case 0:
                // The menu is closed before the callback runs, so it closes even if the callback
                // changes the list.
                this.valueState.setValue(Boolean.FALSE);
                this.onOverrideSelected.invoke(this.item.flag, FeatureFlagOverrideState.OverrideToTrue);
                break;
            case 1:
                this.valueState.setValue(Boolean.FALSE);
                this.onOverrideSelected.invoke(this.item.flag, FeatureFlagOverrideState.OverrideToFalse);
                break;
            default:
                this.valueState.setValue(Boolean.FALSE);
                this.onOverrideSelected.invoke(this.item.flag, FeatureFlagOverrideState.NoOverride);
                break;
        }
        return Unit.INSTANCE;
    }
}
