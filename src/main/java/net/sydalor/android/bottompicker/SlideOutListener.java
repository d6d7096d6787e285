package net.sydalor.android.bottompicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.fragment.app.DialogFragment;

/**
 * Dismisses a bottom-sheet dialog once its content has slid out of sight.
 */
public class SlideOutListener extends AnimatorListenerAdapter {
    public final DialogFragment dialog;
    public final int variant;

    public SlideOutListener(DialogFragment dialog, int variant) {
        this.dialog = dialog;
        this.variant = variant;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The dialog may already be gone when the animation ends after a state save.
        if (dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
