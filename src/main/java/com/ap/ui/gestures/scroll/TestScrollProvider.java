/*
 * Scroll provider that, once resumed, waits three seconds and then keeps scrolling whichever views
 * onCreate supplied. The list moves 10 pixels over 100 ms every half second, and the scroll view
 * moves 10 pixels every 20 ms. Pausing cancels pending runs; enable and disable only log.
 */
package com.ap.ui.gestures.scroll;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

public class TestScrollProvider implements ScrollGestureProvider {
    /**
     * Created with no Looper argument, the Handler posts to the looper of the thread that
     * constructs this provider.
     */
    private Handler handler = new Handler();
    private Runnable updateScroll = new Runnable() {

        @Override
        public void run() {
            if (listView != null) {
                listView.smoothScrollBy(10, 100);
                handler.postDelayed(this, 500);
            }
            if (scrollView != null) {
                scrollView.smoothScrollBy(0, 10);
                handler.postDelayed(this, 20);
            }
        }
    };
    private AbsListView listView;
    private ScrollView scrollView;

    @Override
    public void onCreate(Activity parent, ViewGroup contentFrame, ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onCreate(Activity parent, ViewGroup contentFrame, AbsListView listView) {
        this.listView = listView;
    }

    @Override
    public void onResume() {
        Log.d("main", "onResume");
        handler.postDelayed(updateScroll, 3000);
    }

    @Override
    public void onPause() {
        Log.d("main", "onPause");
        // removeCallbacks drops every pending post of the runnable, which stops both repeat
        // chains.
        handler.removeCallbacks(updateScroll);
    }

    @Override
    public void enable() {
        Log.d("main", "enable");
    }

    @Override
    public void disable() {
        Log.d("main", "disable");
    }

    @Override
    public boolean isImplemented() {
        return true;
    }
}
