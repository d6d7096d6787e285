package net.sydalor.android.bottompicker;

import androidx.fragment.app.DialogFragment;

/**
 * The top-comments notice's content slide-out listener: SlideOutListener under the name the top-comments notice gives
 * it (dismisses the dialog once its content has slid out of sight).
 */
public final class FragmentAnimatorListener extends SlideOutListener {
    public FragmentAnimatorListener(DialogFragment dialog, int variant) {
        super(dialog, variant);
    }
}
