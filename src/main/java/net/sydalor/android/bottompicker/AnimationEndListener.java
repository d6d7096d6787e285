package net.sydalor.android.bottompicker;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of a bottom sheet's background fade-out. The fade needs nothing at its end: the
 * content's slide-out listener dismisses the dialog.
 */
public class AnimationEndListener extends AnimatorListenerAdapter {
    public final int variant;

    public AnimationEndListener(int variant) {
        this.variant = variant;
    }
}
