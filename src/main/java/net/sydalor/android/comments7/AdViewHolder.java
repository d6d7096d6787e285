/*
 * Row holder that shows an ad view inside the RelativeLayout found by R.id.row_ad_holder,
 * replacing whatever that container held before.
 */
package net.sydalor.android.comments7;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import mnn.Android.R;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout adContainer;

    public AdViewHolder(View containerView) {
        super(containerView);
        this.adContainer = (RelativeLayout) containerView.findViewById(R.id.row_ad_holder);
    }

    public final void setAdView(ViewGroup adView) {
        // Clearing first means a null argument leaves the row empty. A view can have only one
        // parent, so the ad is detached from any earlier parent and then sized to full width and
        // wrap height.
        this.adContainer.removeAllViews();
        if (adView != null) {
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.adContainer.addView(adView);
        }
    }
}
