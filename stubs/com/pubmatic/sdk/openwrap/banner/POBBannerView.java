// Stand-in for PubMatic's OpenWrap SDK, which no registry here serves. It serves no ads: loadAd
// answers, on the main thread, through the app's own listener with NO_ADS_AVAILABLE, and the
// view stays empty.
package com.pubmatic.sdk.openwrap.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBImpression;
import com.pubmatic.sdk.openwrap.core.POBRequest;

public class POBBannerView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private POBRequest adRequest;
    private POBImpression impression;
    private POBBannerEvent bannerEvent;
    private POBBannerViewListener listener;
    private boolean destroyed;

    public POBBannerView(Context context) {
        super(context);
    }

    public POBBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public POBBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public POBBannerView(Context context, String publisherId, int profileId, String adUnitId, POBBannerEvent event) {
        super(context);
        init(publisherId, profileId, adUnitId, event);
    }

    public void init(String publisherId, int profileId, String adUnitId, POBBannerEvent event) {
        impression = new POBImpression(adUnitId);
        adRequest = new POBRequest(publisherId, profileId, new POBImpression[] {impression});
        bannerEvent = event;
    }

    public POBRequest getAdRequest() {
        return adRequest;
    }

    public POBImpression getImpression() {
        return impression;
    }

    public POBBannerViewListener getListener() {
        return listener;
    }

    public void setListener(POBBannerViewListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the OpenWrap SDK, which sends the request to its ad server, no request leaves the
     * device here: the posted task fails with INVALID_REQUEST when init never built a request, as
     * the three Context-only constructors leave it, and with NO_ADS_AVAILABLE otherwise.
     */
    public void loadAd() {
        if (destroyed) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                POBBannerViewListener l = listener;
                if (destroyed || l == null) {
                    return;
                }
                if (adRequest == null) {
                    l.onAdFailed(POBBannerView.this, new POBError(POBError.INVALID_REQUEST, "Missing ad request parameters. Please check input parameters."));
                } else {
                    l.onAdFailed(POBBannerView.this, new POBError(POBError.NO_ADS_AVAILABLE, "No ads available"));
                }
            }
        });
    }

    /**
     * This and resumeAutoRefresh do nothing in this stub, whereas the OpenWrap SDK pauses and
     * resumes the banner's auto-refresh.
     */
    public void pauseAutoRefresh() {
    }

    public void resumeAutoRefresh() {
    }

    public void destroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
        if (bannerEvent != null) {
            bannerEvent.destroy();
        }
        listener = null;
    }

    public abstract static class POBBannerViewListener {

        public void onAdReceived(POBBannerView view) {
        }

        public void onAdFailed(POBBannerView view, POBError error) {
        }

        public void onAppLeaving(POBBannerView view) {
        }

        public void onAdOpened(POBBannerView view) {
        }

        public void onAdClosed(POBBannerView view) {
        }

        public void onAdClicked(POBBannerView view) {
        }

        public void onAdImpression(POBBannerView view) {
        }
    }
}
