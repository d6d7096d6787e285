/*
 * Item content for a lazy grid of share targets. For each index it looks up the ShareItem and
 * builds a remembered TargetClickAction over that item, the click callback and the selected-target
 * state. It then renders the item with ShareSheetKt.showIconButton, using the item's icon and
 * label and the loading flag shared by every cell.
 */
package net.sydalor.android.sharecard;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import net.sydalor.android.target.TargetClickAction;

public final class ShareTargetItems implements kotlin.jvm.functions.Function4 {
    public final List $items;
    public final boolean $isLoading;
    public final kotlin.jvm.functions.Function1 $onItemClick;
    public final MutableState $selectedTarget$delegate;

    public ShareTargetItems(List items, boolean isLoading, kotlin.jvm.functions.Function1 onItemClick, MutableState selectedTarget) {
        this.$items = items;
        this.$isLoading = isLoading;
        this.$onItemClick = onItemClick;
        this.$selectedTarget$delegate = selectedTarget;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.grid.LazyGridItemScope itemScope = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) scopeArg;
        int index = (Integer) indexArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(itemScope, "$this$items");
        // When bits 4 and 5 of changed carry no information about index, the composer is asked: 32
        // marks the index as changed and 16 as unchanged. For example, changed=0 with an unchanged
        // index becomes 16.
        if ((changed & 0x30) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // shouldCompose is false only when the masked bits equal exactly 144. For example,
        // changed=160 (index reported as changed through 32) gives 160 & 0x91 = 128, so the item
        // composes.
        boolean shouldCompose = (changed & 0x91) != 144;
        int forceFlag = changed & 1;
        androidx.compose.runtime.Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
            // index must lie within $items; List.get throws IndexOutOfBoundsException otherwise.
            ShareItem item = (ShareItem) this.$items.get(index);
            int iconRes = item.getIconRes();
            String label = item.getLabel();
            // changedInstance compares the item by identity. Together with the callback check, it
            // decides when the click action is rebuilt, so each cell keeps its action until its
            // item or its callback changes.
            boolean itemChanged = composerImpl.changedInstance(item);
            kotlin.jvm.functions.Function1 onItemClick = this.$onItemClick;
            boolean anyChanged = itemChanged | composerImpl.changed(onItemClick);
            Object clickAction = composerImpl.rememberedValue();
            if (anyChanged || clickAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                clickAction = new TargetClickAction(item, 5, onItemClick, this.$selectedTarget$delegate);
                composerImpl.updateRememberedValue(clickAction);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) clickAction;
            ShareSheetKt.showIconButton(iconRes, label, this.$isLoading, onClick, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
