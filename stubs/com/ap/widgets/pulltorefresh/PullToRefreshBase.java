/*
 * Shows a header above the view and calls the listener when it is pulled down from its top and let
 * go; unlike the library, which can also pull from the bottom and slides its header in as the
 * finger moves, this stub only pulls down and shows or hides the whole header at once.
 */
package com.ap.widgets.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/*
 * Small replacement for the pull-to-refresh widget the app carried (Chris Banes'
 * Android-PullToRefresh, not served): a header over the refreshable view. Pulling down while the
 * view is at its top by more than a third of the header's height and letting go calls the
 * listener; the header shows "Refreshing..." until onRefreshComplete, and the last update.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final int PULL_THRESHOLD_DP = 64;

    private final TextView header;
    private final T refreshableView;
    private OnRefreshListener onRefreshListener;
    private CharSequence lastUpdated = "";
    private boolean refreshing;
    private float downY = -1;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setVisibility(GONE);
        refreshableView = createRefreshableView(context, attrs);
        addHeader(header);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Places the header above the refreshable view. */
    protected void addHeader(TextView header) {
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Whether the refreshable view shows its first item at the top. */
    protected abstract boolean isReadyForPull();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setLastUpdated(CharSequence label) {
        lastUpdated = label == null ? "" : label;
        if (!refreshing) {
            header.setText(lastUpdated);
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void onRefreshComplete() {
        refreshing = false;
        header.setText(lastUpdated);
        header.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = isReadyForPull() ? event.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY >= 0 && event.getY() - downY > threshold() / 3 && !refreshing) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (downY < 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                header.setVisibility(VISIBLE);
                header.setText(event.getY() - downY > threshold() ? "Release to refresh" : "Pull to refresh");
                return true;
            case MotionEvent.ACTION_UP:
                boolean pulled = event.getY() - downY > threshold();
                downY = -1;
                if (pulled && onRefreshListener != null) {
                    refreshing = true;
                    header.setText("Refreshing...");
                    onRefreshListener.onRefresh();
                } else {
                    header.setVisibility(GONE);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                header.setVisibility(GONE);
                return true;
            default:
                return true;
        }
    }

    private float threshold() {
        return PULL_THRESHOLD_DP * getResources().getDisplayMetrics().density;
    }
}
