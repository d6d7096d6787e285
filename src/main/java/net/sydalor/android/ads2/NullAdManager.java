/*
 * Ad manager that loads nothing. Setters ignore their arguments, except setAdCallback, which
 * stores its value in a public field. Queries return null, false, zero or a new empty Bundle. Only
 * loadAdIfAvailable does work: it logs that Google Play services is missing or out of date, posts
 * a task to AdHandlers.handler and reports false.
 */
package net.sydalor.android.ads2;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzfw;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.client.zzx;

import io.reactivex.internal.operators.observable.j1;

import net.sydalor.android.ads4.AdClickHandler;
import net.sydalor.android.ads4.AdSafeBrowsingConfig;
import net.sydalor.android.ads4.VideoListener;
import net.sydalor.android.util.AdHandlers;
import net.sydalor.android.util.AdLogger;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class NullAdManager extends AdManagerBase {

	/**
	 * Set only through setAdCallback. This class never reads it, but the task posted in
	 * loadAdIfAvailable is built with this instance.
	 */
	public AdListener2 callback;

	@Override
	public final NativeAdInfo getAdapterInfo() {
		return null;
	}

	@Override
	public final void setAdListener(AdListener callback) {
	}

	@Override
	public final void setCorrelator(zzfw callback) {
	}

	@Override
	public final void setWebViewContext(IObjectWrapper context) {
	}

	@Override
	public final void loadAd(zzm request, AdLoadCallback callback) {
	}

	@Override
	public final void setAdSize(zzr adSize) {
	}

	@Override
	public final void pause() {
	}

	@Override
	public final void resume() {
	}

	@Override
	public final void destroy() {
	}

	@Override
	public final boolean isReady() {
		// Always false. show is empty as well, so no ad can be displayed through this class.
		return false;
	}

	@Override
	public final void show() {
	}

	@Override
	public final void reset() {
	}

	@Override
	public final long getCreationTime() {
		// Zero is a fixed value, not a timestamp.
		return 0;
	}

	@Override
	public final void setContentUrl(String contentUrl) {
	}

	@Override
	public final void setManualImpressionsEnabled(boolean impressionsEnabled) {
	}

	@Override
	public final void setVideoListener(VideoListener listener) {
	}

	@Override
	public final AdResponse2 getVideoController() {
		return null;
	}

	@Override
	public final boolean loadAdIfAvailable(zzm request) {
		// Google Play services is unavailable, so no ad is loaded.
		AdLogger.log("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
		// The j1 task is built from this instance and the constant 21 and handed to
		// AdHandlers.handler.post. This method then returns false whatever that task does.
		AdHandlers.handler.post(new j1(this, 21));
		return false;
	}

	@Override
	public final void recordImpression() {
	}

	@Override
	public final void stopLoading() {
	}

	@Override
	public final void setAppEventListener(CorrelationIdProviderProxy listener) {
	}

	@Override
	public final String getAdUnitId() {
		return null;
	}

	@Override
	public final void setRequestConfiguration(zzx requestConfiguration) {
	}

	@Override
	public final Bundle getExtras() {
		// A new empty Bundle is returned each call rather than null, so callers can read extras
		// without a null check and share no state.
		return new Bundle();
	}

	@Override
	public final void initialize() {
	}

	@Override
	public final String getMediationAdapterName() {
		return null;
	}

	@Override
	public final void setAutoRefreshInterval(long interval) {
	}

	@Override
	public final boolean isInitialized() {
		// initialize has an empty body, so this stays false no matter what calls came before.
		return false;
	}

	@Override
	public final String getAdUnitPath() {
		return null;
	}

	@Override
	public final zzr getAdSizeInfo() {
		return null;
	}

	@Override
	public final boolean isLoading() {
		return false;
	}

	@Override
	public final void cancel() {
	}

	@Override
	public final IObjectWrapper getContext() {
		return null;
	}

	@Override
	public final void setPaidEventListener(AppEventCallback callback) {
	}

	@Override
	public final void setAdClickListener(AdClickHandler listener) {
	}

	@Override
	public final void setAdEventListener(AdClickListener2 listener) {
	}

	@Override
	public final void setSafeBrowsingConfig(AdSafeBrowsingConfig config) {
	}

	@Override
	public final AppEventCallback getAdListener() {
		return null;
	}

	@Override
	public final void setAdInspectorListener(PaidEventListener listener) {
	}

	@Override
	public final void setTestDeviceEnabled(boolean enabled) {
	}

	@Override
	public final void clearAdCache() {
	}

	@Override
	public final AdListener2 getAdCallback() {
		return null;
	}

	@Override
	public final void setAdCallback(AdListener2 callback) {
		// The only setter here that keeps its argument, and a later call overwrites it.
		// getAdCallback still returns null.
		this.callback = callback;
	}
}
