/*
 * Draws one of the delete-account dialog's buttons when called as a Compose content lambda with a
 * Composer and a change mask. Variant 0 is a FilledButton labelled R.string.yes_delete and variant
 * 1 is an AppUtils.ActionButton labelled R.string.cancel. Each runs the stored onClick, so a
 * caller tells the two actions apart by the lambda it passes.
 */
package net.sydalor.android.account2;

import mnn.Android.R;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.sydalor.android.buttons.FilledButtons;
import net.sydalor.android.helpers.AppUtils;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.resources.Strings;

/**
 * Variants 0 and 1 of account2/CommentDialogContent, split out of the merged class: the
 * delete-account dialog's buttons (0 "Yes, delete", 1 "Cancel"), both wired to the same onClick.
 */
public final class DeleteDialogButtons implements Function2 {

    public final int variant;
    public final Function0 onClick;

    public DeleteDialogButtons(int i, Function0 onClick) {
        this.variant = i;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // changed is false only when the low two bits are 2. For example, mask 2 gives
                // false and masks 0 or 3 give true. Bit 0 goes on as flags, and when shouldExecute
                // refuses, skipToGroupEnd keeps the group's earlier output.
                boolean changed = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(changed, flags)) {
                    // A width of 108 is used here and in variant 1, so both buttons get the same
                    // width.
                    Modifier modifier2P = LayoutModifiers.width(Modifier.Companion, 108);
                    FilledButtons.FilledButton(Strings.stringResource(composerImpl, R.string.yes_delete), modifier2P, false, null, 0L, 0L, 0L, 0L, null, 0.0F, 0.0F, this.onClick, composerImpl, 48, 0, 2044);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(changed, flags)) {
                    Modifier buttonModifier = LayoutModifiers.width(Modifier.Companion, 108);
                    AppUtils.ActionButton(Strings.stringResource(composerImpl, R.string.cancel), buttonModifier, false, 0L, 0L, this.onClick, composerImpl, 48, 60);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                // Any variant other than 0 or 1, including a negative one, throws as soon as it is
                // composed.
                throw new IllegalStateException("variant " + this.variant);
        }
    }
}
