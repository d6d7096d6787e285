/*
 * Adapts the partner SDK's AdView to Google mediation's custom banner interface. requestBannerAd
 * validates the activity and extras, maps the requested mediation size to a partner size, and
 * registers this object as the view's ad, click, MRAID and leave-app listener and as the
 * activity's lifecycle listener before starting the request. View callbacks become calls on the
 * stored mediation listener. They are guarded so nothing is forwarded once destroy has cleared the
 * listener and view. onResume and onPause relay the activity lifecycle to the view.
 */
package com.garrotor.advert.mediation;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.garrotor.advert.Ad;
import com.garrotor.advert.AdClickedListener;
import com.garrotor.advert.AdError;
import com.garrotor.advert.AdListener;
import com.garrotor.advert.AdResponse;
import com.garrotor.advert.AdView;
import com.garrotor.advert.MRAIDListener;
import com.garrotor.advert.MRAIDState;
import com.garrotor.advert.OnLeaveApplicationListener;
import com.garrotor.advert.internal.AdLogger;

/**
 * Custom event class for banner ads
 */
public class VerveCustomEventBanner extends VerveCustomEventBase implements CustomEventBanner, AdClickedListener, AdListener, MRAIDListener, OnLeaveApplicationListener, VerveActivityListener {
	private AdView adView;
	private CustomEventBannerListener listener;
	private VerveAdHandler adHandler;
	/** Whether the MRAID state is default; leaving it is reported to the mediation listener as a click */
	private boolean defaultState = true;

	@Override
	public void requestBannerAd(CustomEventBannerListener listener, Activity activity, String label, String serverParameter, AdSize adSize, MediationAdRequest mediationAdRequest, Object customEventExtra) {
		try {
			// Validation failures are logged and rethrown, so the mediation caller receives the
			// IllegalArgumentException and no view is created.
			validateActivity(activity);
			validateExtras(customEventExtra);
		} catch (IllegalArgumentException ex) {
			Log.e("Partner ads", ex.getMessage());
			throw ex;
		}

		// The cast relies on validateExtras having accepted customEventExtra.
		String keyword = ((VerveExtras) customEventExtra).getPartnerKeyword();
		com.garrotor.advert.AdSize adSizeReq;

		// Only width and height are compared, so for example a 300x250 request maps to
		// TABLET_RECTANGLE whatever else the AdSize object carries.
		if (sizesMatch(adSize, AdSize.IAB_MRECT)) {
			adSizeReq = com.garrotor.advert.AdSize.TABLET_RECTANGLE;
		} else if (sizesMatch(adSize, AdSize.IAB_LEADERBOARD)) {
			adSizeReq = com.garrotor.advert.AdSize.TABLET_BANNER;
		} else if (sizesMatch(adSize, AdSize.BANNER)) {
			adSizeReq = com.garrotor.advert.AdSize.BANNER;
		} else {
			// An unsupported size fails at once, before the listener is stored or a view is built,
			// so later callbacks and destroy have nothing to act on.
			AdLogger.log("Google mediation: banner - not supported size " + adSize.toString());
			listener.onFailedToReceiveAd();
			return;
		}

		this.listener = listener;
		// The activity must implement VerveAdHandler or this cast throws ClassCastException;
		// registering here routes its onResume and onPause to this banner.
		adHandler = (VerveAdHandler) activity;
		adHandler.setVerveActivityListener(this);

		adView = new AdView(activity);
		adView.setAdKeyword(keyword);
		adView.setAdSize(adSizeReq);
		adView.setAdListener(this);
		adView.setAdClickedListener(this);
		adView.setMraidListener(this);
		adView.setOnLeaveAppListener(this);

		// Every listener is attached before the request starts, so the request's outcome reaches
		// this object.
		adView.requestAd(((VerveExtras)customEventExtra).createAdRequest());
	}

	private boolean sizesMatch(AdSize adSize, AdSize referenceSize) {
		return adSize.getWidth() == referenceSize.getWidth() && adSize.getHeight() == referenceSize.getHeight();
	}

	@Override
	public void onResume() {
		if (adView != null) {
			adView.onResume();
		}
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.onPause();
		}
	}

	@Override
	public void destroy() {
		AdLogger.log("Google mediation: destroy banner");
		// Cancelling the request and detaching the ad listener, then unregistering from the
		// activity, stops further lifecycle and load traffic; nulling listener and adView turns
		// every later guarded callback into a no-op.
		if (adView != null) {
			adView.cancelAdRequest();
			adView.setAdListener(null);
			adView = null;
		}
		if (adHandler != null) {
			adHandler.setVerveActivityListener(null);
			adHandler = null;
		}
		listener = null;
	}

	@Override
	public void onAdError(AdError error) {
		// The adView check drops results that arrive after destroy.
		if (listener != null && adView != null)
			listener.onFailedToReceiveAd();
	}

	@Override
	public void onNoAdReturned(AdResponse response) {
		if (listener != null && adView != null)
			listener.onFailedToReceiveAd();
	}

	@Override
	public void onAdLoaded(AdResponse response) {
		// The loaded view itself is handed to mediation, which displays it.
		if (listener != null && adView != null)
			listener.onReceivedAd(adView);
	}

	@Override
	public void onAdPageFinished() {

	}

	@Override
	public boolean onAdClicked(Ad ad, Uri returnUri) {
		reportClick();
		return false;
	}

	@Override
	public void onStateChange(MRAIDState state) {
		// Example: DEFAULT to EXPANDED reports one click, EXPANDED to RESIZED reports nothing, and
		// a return to DEFAULT rearms the flag so the next expansion counts again.
		if (defaultState && state != MRAIDState.DEFAULT && state != MRAIDState.LOADING) {
			// user has clicked
			reportClick();
			defaultState = false;
		} else if (!defaultState && (state == MRAIDState.DEFAULT || state == MRAIDState.LOADING)) {
			defaultState = true;
		}
	}

	@Override
	public void onClose(MRAIDState previousState) {

	}

	@Override
	public void onLeaveApplication() {
		if (listener != null) {
			AdLogger.log("Google mediation: banner - onLeaveApplication()");
			listener.onLeaveApplication();
		}
	}

	/**
	 * Shared by onAdClicked and MRAID state changes, so either path yields onClick while a
	 * listener is set.
	 */
	private void reportClick() {
		if (listener != null) {
			AdLogger.log("Google mediation: report banner click");
			listener.onClick();
		}
	}
}
