package net.sydalor.android.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.torvalix.app.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of two end-of-animation actions picked by mode. Mode 0 hides and empties the overlay
 * container, any other value makes it visible.
 */
public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final MainActivity activity;

    public VisibilityAnimatorListener(MainActivity activity, int n) {
        super();
        this.mode = n;
        this.activity = activity;
    }

    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            default: {
                Intrinsics.checkNotNullParameter(animator, "animation");
                // Shown only after the animation finishes.
                this.activity.getBinding().overlayContainer.setVisibility(View.VISIBLE);
                return;
            }
            case 0: 
        }
        // Mode 0: hide the container and clear its content once the animation has finished
        Intrinsics.checkNotNullParameter(animator, "animation");
        MainActivity mainActivity = this.activity;
        // Views are removed after hiding so the container never shows up
        // half-cleared.
        mainActivity.getBinding().overlayContainer.setVisibility(View.GONE);
        mainActivity.getBinding().overlayContainer.removeAllViews();
    }
}
