package com.ap.ui.swipegallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Layout that contains video fragment.
 * Purpose of this layout is to have on up/click callback.
 */
public class VideoFragmentContainer extends FrameLayout {

    /**
     * Interface that must be implemented to get click events.
     */
    public static interface ClickListener {
        public void onUp();
    }

    private ClickListener     clickListener;


    public VideoFragmentContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VideoFragmentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoFragmentContainer(Context context) {
        super(context);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // onUp fires for every finger-up, including one ending a swipe; the listener tells taps
        // from swipes.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (clickListener != null) {
                clickListener.onUp();
            }
        }
        // Children still receive every event, but the container always reports it consumed, so
        // parents never see these touches as unhandled.
        super.dispatchTouchEvent(ev);
        return true;
    }
}
