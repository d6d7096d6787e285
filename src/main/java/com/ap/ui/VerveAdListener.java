/*
 * Shows or hides one ad view in response to ad callbacks. A successful load fades the view in with
 * the slow fade animation; an error or an empty response hides it; the page-finished callback is
 * ignored. With a null view every callback does nothing.
 */
package com.ap.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.garrotor.advert.AdError;
import com.garrotor.advert.AdListener;
import com.garrotor.advert.AdResponse;

import mnn.Android.R;

public class VerveAdListener implements AdListener {
    private View mAdView;
    private Context context;
    
    public VerveAdListener(View mAdView, Context context) {
        this.mAdView = mAdView;
        this.context = context;
    }
    
    public void onAdLoaded(AdResponse adResponse) {
        // Only a GONE view is revealed, so a view that is INVISIBLE stays hidden and a repeated
        // load on a visible view does not restart the animation.
        if (null != mAdView && mAdView.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_slow);
            mAdView.startAnimation(animation);
            mAdView.setVisibility(View.VISIBLE);
        }
    }
    
    public void onAdError(AdError error) {
        this.hideAd();
    }
    
    public void onNoAdReturned(AdResponse response) {
        this.hideAd();
    }
  
    public void onAdPageFinished() {}
    
    private void hideAd() {
        if (null != mAdView && mAdView.getVisibility() != View.GONE) {
            mAdView.setVisibility(View.GONE);
        }
    }
}
