/*
 * Listens to an Animator and, when the animation ends, calls the fragment's animateWritingIcon
 * with false for flag 0 and true otherwise; the start, repeat and cancel callbacks do nothing.
 */
package net.sydalor.android.comments3;

import android.animation.Animator;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {
    public final PreviewCommentsFragment target;
    public final int showOnEnd;

    public VisibilityAnimatorListener(PreviewCommentsFragment target, int showOnEnd) {
        this.showOnEnd = showOnEnd;
        this.target = target;
    }

    private void ignoreAnimationA(Animator animator) {
    }

    private void ignoreAnimationB(Animator animator) {
    }

    private void ignoreAnimationC(Animator animator) {
    }

    private void ignoreAnimationD(Animator animator) {
    }

    private void ignoreAnimationE(Animator animator) {
    }

    private void ignoreAnimationF(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Only 0 passes false; any other value, not just 1, passes true. Under the Animator
        // contract, a cancelled animation still reaches onAnimationEnd, so this call also runs
        // after a cancel.
        switch (showOnEnd) {
            case 0:
                target.animateWritingIcon(false);
                return;
            default:
                target.animateWritingIcon(true);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
