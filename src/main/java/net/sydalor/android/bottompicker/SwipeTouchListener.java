/*
 * Tracks a drag on the notice's content view through its translationY, keeping the grab point in
 * the fragment's touchDownY between events.
 */
package net.sydalor.android.bottompicker;

import android.view.MotionEvent;
import android.view.View;

import net.sydalor.android.disclaimer.TopCommentsDisclaimerFragment;

/**
 * Drags the top-comments notice's content down with the finger (never above its place). Released
 * past a third of its height it closes (TopCommentsDisclaimerFragment.dismissAnimated); otherwise
 * it slides back.
 */
public final class SwipeTouchListener implements View.OnTouchListener {
    public final TopCommentsDisclaimerFragment fragment;
    public final int variant;

    public SwipeTouchListener(TopCommentsDisclaimerFragment fragment, int variant) {
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Subtracting the current translation keeps a drag that starts mid-slide from
                // jumping: rawY 500 with translation 40 stores 460, so a move to 510 gives 50.
                fragment.touchDownY = event.getRawY() - view.getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The clamp at 0 turns any upward drag into no movement.
                view.setTranslationY(Math.max(0f, event.getRawY() - fragment.touchDownY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A 300-pixel-high view closes once moved past 100 pixels, and ACTION_CANCEL
                // counts as a release.
                if (view.getTranslationY() > view.getHeight() / 3f) {
                    TopCommentsDisclaimerFragment.dismissAnimated(fragment);
                } else {
                    view.animate().translationY(0f).setDuration(200);
                }
                return true;
            default:
                // Other actions return false, so they are left unconsumed.
                return false;
        }
    }
}
