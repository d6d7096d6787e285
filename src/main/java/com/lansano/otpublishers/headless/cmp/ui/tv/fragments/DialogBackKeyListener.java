/*
 * Handles key presses on the dialog of one of three bottom-sheet fragments, with kind naming which
 * fragment dialogFragment is and so which cast is made. Each branch either calls that fragment's
 * e0 and returns true to consume the key, or returns false so the dialog processes the key
 * normally. kind must match the fragment's actual class, or the cast throws ClassCastException on
 * the first key event.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {

    // 0: PcFragment, 1: VendorListFragment, otherwise: TvIllustrationDetailFragment
    public final int kind;

    public final com.google.android.material.bottomsheet.BottomSheetDialogFragment dialogFragment;

    public DialogBackKeyListener(com.google.android.material.bottomsheet.BottomSheetDialogFragment dialogFragment, int i) {
        this.kind = i;
        this.dialogFragment = dialogFragment;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        boolean handled;
        switch (this.kind) {
            case 0:
                PcFragment pcFragment = (PcFragment) this.dialogFragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pcFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyEvent, "keyEvent");
                // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so only the release of
                // Back triggers e0; the press returns false.
                if (keyEvent.getKeyCode() == 4 && keyEvent.getAction() == 1) {
                    pcFragment.e0();
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            case 1:
                VendorListFragment vendorListFragment = (VendorListFragment) this.dialogFragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vendorListFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyEvent, "keyEvent");
                // 23 is KEYCODE_DPAD_CENTER, as returned by KeyEventHelper.getKeyCode for this key
                // code and event; no action is compared, so the press and the release of that key
                // both match.
                if (KeyEventHelper.getKeyCode(i, keyEvent) == 23) {
                    View view = vendorListFragment.vlBack;
                    if (view == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vlBack");
                        throw null;
                    }
                    // Mode 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, which drops vlBack from the
                    // accessibility tree before e0 runs; vlBack must be initialized or the
                    // exception below is thrown.
                    view.setImportantForAccessibility(2);
                    vendorListFragment.e0();
                    return true;
                }
                return false;
            default:
                TvIllustrationDetailFragment tvIllustrationDetailFragment = (TvIllustrationDetailFragment) this.dialogFragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tvIllustrationDetailFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNull(keyEvent);
                // Compares the key code passed to onKey rather than one taken from the event; the
                // checkNotNull above makes a null event throw before this test.
                if (i == 4 && keyEvent.getAction() == 1) {
                    tvIllustrationDetailFragment.e0();
                    return true;
                }
                return false;
        }
    }
}
