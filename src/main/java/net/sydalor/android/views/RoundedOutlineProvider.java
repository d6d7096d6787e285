package net.sydalor.android.views;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounds the corners of the view's outline, for the video preview images that clip to it
 * (listitems/MixedListItem, article4/HubRowItem). The argument is read as the corner radius in dp;
 * the rows pass 3 and 4.
 */
public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final int radiusDp;

    public RoundedOutlineProvider(int radiusDp) {
        this.radiusDp = radiusDp;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        float radius = this.radiusDp * view.getResources().getDisplayMetrics().density;
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
