/*
 * Ad loader builder that does nothing. Every setter except setAdCallback ignores its argument, so
 * only the callback survives. createAdLoader hands this object to a new NullAdLoader.
 */
package net.sydalor.android.ads2;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbst;

import net.sydalor.android.ads4.AdViewListener;
import net.sydalor.android.ads4.CustomTemplateClickListener;
import net.sydalor.android.ads4.CustomTemplateListener;
import net.sydalor.android.ads4.IListener;
import net.sydalor.android.ads4.NativeAdListener;
import net.sydalor.android.ads4.OnCustomTemplateAdLoadedListener;
import net.sydalor.android.ads4.RemoteServiceProxy;

public final class NullAdLoaderCallback extends AdLoaderBase {

	/**
	 * Public, and null until setAdCallback runs. It is the only state this class keeps.
	 */
	public AdListener2 callback;

	@Override
	public final AdLoader createAdLoader() {
		// Each call makes a new NullAdLoader. Every one gets this same instance, so all see
		// whatever callback is stored at that moment.
		return new NullAdLoader(this);
	}

	@Override
	public final void setAdCallback(AdListener2 callback) {
		// A second call replaces the earlier callback rather than adding to it.
		this.callback = callback;
	}

	@Override
	public final void setNativeAdListener(NativeAdListener listener) {
	}

	@Override
	public final void setOnCustomTemplateAdLoadedListener(OnCustomTemplateAdLoadedListener listener) {
	}

	@Override
	public final void setNativeAdOptions(zzbst options) {
	}

	@Override
	public final void addCustomTemplateAdLoader(String name, CustomTemplateListener templateListener, CustomTemplateClickListener clickListener) {
	}

	@Override
	public final void loadPublisherAd(RemoteServiceProxy request, zzr adSize) {
	}

	@Override
	public final void setAdManagerAdViewOptions(AdManagerAdViewOptions options) {
	}

	@Override
	public final void setPublisherAdViewListener(IListener listener) {
	}

	@Override
	public final void setContentAdListener(zzbmk listener) {
	}

	@Override
	public final void setPublisherAppEventListener(CorrelationIdProviderProxy listener) {
	}

	@Override
	public final void setPublisherAdViewOptions(PublisherAdViewOptions options) {
	}

	@Override
	public final void setAdViewListener(AdViewListener listener) {
	}
}
