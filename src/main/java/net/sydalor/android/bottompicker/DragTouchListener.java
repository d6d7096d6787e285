package net.sydalor.android.bottompicker;

import android.view.MotionEvent;
import android.view.View;

import net.sydalor.android.report.ReportDialogFragment;

/**
 * Drags the report sheet's content down with the finger. Released past a third of its height it
 * closes; otherwise it goes back to its resting place (dragStartY, set once the sheet is laid out).
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final ReportDialogFragment fragment;
    public final int variant;

    public DragTouchListener(ReportDialogFragment fragment, int variant) {
        this.fragment = fragment;
        this.variant = variant;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ReportDialogFragment sheet = this.fragment;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                sheet.dragOffsetY = view.getY() - event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The sheet only moves down from its resting place, never above it.
                view.setY(Math.max(sheet.dragStartY, event.getRawY() + sheet.dragOffsetY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (view.getY() - sheet.dragStartY > view.getHeight() / 3f) {
                    ReportDialogFragment.dismissAnimated(sheet);
                } else {
                    view.animate().y(sheet.dragStartY).setDuration(200);
                }
                return true;
            default:
                return false;
        }
    }
}
