package net.sydalor.android.bottompicker;

import androidx.fragment.app.DialogFragment;

/**
 * The bottom picker's content slide-out listener: SlideOutListener under the name the bottom picker gives
 * it (dismisses the dialog once its content has slid out of sight).
 */
public final class DismissAnimationListener extends SlideOutListener {
    public DismissAnimationListener(DialogFragment dialog, int variant) {
        super(dialog, variant);
    }
}
