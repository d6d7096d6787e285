/*
 * Adapts the partner SDK's InterstitialAd to Google mediation's custom interstitial interface.
 * requestInterstitialAd validates the extras and picks a tablet or phone fullscreen size from the
 * device. It then registers this object for load, MRAID and leave-app callbacks and starts the
 * request; those callbacks are relayed to the stored mediation listener. showInterstitial displays
 * only a ready ad. Closing the ad reports dismissal and then destroys the wrapper, which ends all
 * forwarding.
 */
package com.garrotor.advert.mediation;

import android.app.Activity;
import android.util.Log;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.garrotor.advert.FullscreenAdSize;
import com.garrotor.advert.InterstitialAd;
import com.garrotor.advert.InterstitialAdListener;
import com.garrotor.advert.MRAIDListener;
import com.garrotor.advert.MRAIDState;
import com.garrotor.advert.OnLeaveApplicationListener;
import com.garrotor.advert.internal.AdLogger;
import com.garrotor.advert.internal.DeviceUtils;

/**
 * Custom event class for interstitial ads
 */
public class VerveCustomEventInterstitial extends VerveCustomEventBase implements CustomEventInterstitial, InterstitialAdListener, MRAIDListener, OnLeaveApplicationListener{
	private InterstitialAd interstitialAd;
	private CustomEventInterstitialListener listener;

	@Override
	public void requestInterstitialAd(CustomEventInterstitialListener listener, Activity activity, String label, String serverParameter, MediationAdRequest mediationAdRequest, Object customEventExtra) {
		try {
			validateExtras(customEventExtra);
		} catch (IllegalArgumentException ex) {
			Log.e("Partner ads", ex.getMessage());
			throw ex;
		}

		String keyword = ((VerveExtras) customEventExtra).getPartnerKeyword();
		// The size comes from the device rather than from the mediation request; on a tablet the
		// result is FullscreenAdSize.TABLET.
		FullscreenAdSize adSize = DeviceUtils.isTablet(activity) ? FullscreenAdSize.TABLET : FullscreenAdSize.PHONE;

		this.listener = listener;
		interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdKeyword(keyword);
		interstitialAd.setInterstitialAdSize(adSize);
		interstitialAd.setInterstitialAdListener(this);
		interstitialAd.setMraidListener(this);
		interstitialAd.setOnLeaveAppListener(this);
		interstitialAd.requestAd(((VerveExtras)customEventExtra).createAdRequest());
	}

	@Override
	public void showInterstitial() {
		// Calling this before onAdReady or after destroy does nothing and reports nothing;
		// onPresentScreen is sent right after display, without waiting for a callback from the ad.
		if (interstitialAd != null && interstitialAd.isAdReady()) {
			interstitialAd.display();
			if (listener != null) {
				AdLogger.log("Google mediation: interstitial onPresentScreen()");
				listener.onPresentScreen();
			}
		}
	}

	@Override
	public void destroy() {
		AdLogger.log("Google mediation: destroy interstitial ad");
		if (interstitialAd != null) {
			// Clearing listener afterwards means any callback arriving later is dropped.
			interstitialAd.cleanUp();
			interstitialAd = null;
		}
		listener = null;
	}

	@Override
	public void onAdReady() {
		if (listener != null)
			listener.onReceivedAd();
	}

	@Override
	public void onAdFailed() {
		if (listener != null)
			listener.onFailedToReceiveAd();
	}

	@Override
	public void onStateChange(MRAIDState state) {
		// not used
	}

	@Override
	public void onClose(MRAIDState previousState) {
		// Dismissal is reported while listener is still set, because destroy clears it; after
		// this, a further onLeaveApplication from the same ad is ignored.
		if (listener != null) {
			AdLogger.log("Google mediation: interstitial onDismissScreen()");
			listener.onDismissScreen();
		}
		destroy();
	}

	@Override
	public void onLeaveApplication() {
		if (listener != null) {
			AdLogger.log("Google mediation: interstitial onLeaveApplication()");
			listener.onLeaveApplication();
		}
	}
}
