package net.sydalor.android.bottompicker;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the bottom picker's content down with the finger (never above its place). Released past a
 * third of its height it closes (BottomPickerDialog.animateDismiss); otherwise it slides back.
 */
public final class ContentTouchListener implements View.OnTouchListener {
    public final BottomPickerDialog dialog;
    public final int variant;

    public ContentTouchListener(BottomPickerDialog dialog, int variant) {
        this.dialog = dialog;
        this.variant = variant;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dialog.dragStartY = event.getRawY() - view.getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                view.setTranslationY(Math.max(0f, event.getRawY() - dialog.dragStartY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (view.getTranslationY() > view.getHeight() / 3f) {
                    dialog.animateDismiss();
                } else {
                    view.animate().translationY(0f).setDuration(200);
                }
                return true;
            default:
                return false;
        }
    }
}
