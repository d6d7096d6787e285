/*
 * Declares what a mediated ad view must offer: attaching to and detaching from a parent View,
 * lifecycle hooks, an impression notice, and queries for its view, visibility, paused state,
 * refresh count and state.
 */
package net.sydalor.android.viewability;

import android.view.View;

public interface MediatedAdView {
    public void attachView(View parent);

    public void pause();

    public void detachView(View parent);

    public void destroy();

    public void onAdImpression();

    public View getView();

    public boolean isVisible();

    public boolean isPaused();

    public int getRefreshCount();

    public int getState();

    public void onDestroy();

    public void onResume();

    public void onPause();
}
