package com.garrotor.advert;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/*
 * Plain stand-in for the Verve ad SDK (com.garrotor.advert; not served). It serves no ads.
 */
public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, VerveAdApi adApi) {
        super(context);
    }

    public AdView(Context context, String resourcePath) {
        super(context);
    }

    public AdView(Context context) {
        super(context);
    }

    public void setAdKeyword(String keyword) {
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdClickedListener(AdClickedListener listener) {
    }

    public void setMraidListener(MRAIDListener listener) {
    }

    public void setOnLeaveAppListener(OnLeaveApplicationListener listener) {
    }

    public void requestAd(AdRequest request) {
        requestAd(request, false);
    }

    public void cancelAdRequest() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** No ad is served: the listener hears that none was returned. */
    public void requestAd(final AdRequest request, boolean refresh) {
        if (adListener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    adListener.onNoAdReturned(new AdResponse());
                }
            });
        }
    }
}
