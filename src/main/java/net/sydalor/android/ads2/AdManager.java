/*
 * Declares the operations an ad manager exposes through the IInterface contract. They cover
 * configuration (ad size, listeners, content URL, request configuration), loading and showing ads,
 * lifecycle calls such as pause, resume and destroy, and state queries. NullAdManager in this
 * package overrides each of these methods, mostly with empty bodies or fixed results.
 */
package net.sydalor.android.ads2;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzfw;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.client.zzx;

import net.sydalor.android.ads4.AdClickHandler;
import net.sydalor.android.ads4.AdSafeBrowsingConfig;
import net.sydalor.android.ads4.VideoListener;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdManager extends IInterface {

	NativeAdInfo getAdapterInfo();

	void setAdListener(AdListener callback);

	void setCorrelator(zzfw callback);

	void setWebViewContext(IObjectWrapper context);

	/**
	 * Takes both the request and a callback for the outcome, unlike loadAdIfAvailable, which
	 * reports only a boolean.
	 */
	void loadAd(zzm request, AdLoadCallback callback);

	void setAdSize(zzr callback);

	void pause();

	void resume();

	void destroy();

	boolean isReady();

	void show();

	void reset();

	long getCreationTime();

	void setContentUrl(String contentUrl);

	void setManualImpressionsEnabled(boolean manualImpressionsEnabled);

	void setVideoListener(VideoListener listener);

	AdResponse2 getVideoController();

	/**
	 * The boolean says whether a load went ahead. NullAdManager logs, posts a task and returns
	 * false.
	 */
	boolean loadAdIfAvailable(zzm request);

	void recordImpression();

	void stopLoading();

	void setAppEventListener(CorrelationIdProviderProxy listener);

	String getAdUnitId();

	void setRequestConfiguration(zzx configuration);

	Bundle getExtras();

	void initialize();

	String getMediationAdapterName();

	void setAutoRefreshInterval(long millis);

	boolean isInitialized();

	String getAdUnitPath();

	zzr getAdSizeInfo();

	boolean isLoading();

	void cancel();

	IObjectWrapper getContext();

	void setPaidEventListener(AppEventCallback callback);

	void setAdClickListener(AdClickHandler listener);

	void setAdEventListener(AdClickListener2 listener);

	void setSafeBrowsingConfig(AdSafeBrowsingConfig config);

	AppEventCallback getAdListener();

	void setAdInspectorListener(PaidEventListener callback);

	void setTestDeviceEnabled(boolean testDeviceEnabled);

	AdListener2 getAdCallback();

	/**
	 * Counterpart of getAdCallback. NullAdManager keeps the value passed here in its public
	 * callback field.
	 */
	void setAdCallback(AdListener2 callback);

	void clearAdCache();
}
