/*
 * Supplies banner ad views and builds ad requests for content blocks. Views come from a shared
 * static cache that pushAdView refills, or are built new when the cache is empty or a cached view
 * cannot be attached. applyAdView adds the view to a container and returns it, or null on failure.
 * generateAdRequest copies a block's numeric category and id and its partner module id into a
 * request, and looks up device location only once an hour has passed since the last lookup,
 * tracked in a static timestamp.
 */
package com.ap.service.advertisement;

import android.content.Context;
import android.location.Location;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ap.model.Block;
import com.ap.service.location.LocationUtils;
import com.ap.utils.App;
import com.garrotor.advert.AdRequest;
import com.garrotor.advert.AdView;
import com.garrotor.advert.Category;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AdViewHelper {

	/**
	 * Time in milliseconds of the last location lookup; -1 means none has happened yet, so the
	 * first request always looks one up.
	 */
	private static long lastLocationCheckTime = -1;
	/**
	 * Views handed back through pushAdView, reused oldest first by createAdView.
	 */
	private static List<AdView> adViewCache = new ArrayList<AdView>();

	private synchronized static AdView createAdView(Context context,
			boolean forceNewInstance) {
		App.i(AdViewHelper.class, "Ad view cache size: " + adViewCache.size());
		AdView adView = null;

		// A fresh view is built when forced or when the cache is empty; a failed construction is
		// logged and null is returned.
		if (forceNewInstance || adViewCache.size() == 0) {
			try {
				adView = new AdView(context,
						"http://adcel.vrvm.com/banner?b=ap&p=apan");
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				adView.setLayoutParams(params);
			} catch (Exception e) {
				App.e(AdViewHelper.class, e);
			}
		} else {
			// Takes the oldest cached view, which may still have another parent; applyAdView
			// handles that case.
			adView = adViewCache.remove(0);
		}

		return adView;
	}

	public synchronized static AdView applyAdView(Context context,
			ViewGroup adContainer) {
		AdView returnAdView = createAdView(context, false);

		try {
			adContainer.addView(returnAdView);
		} catch (IllegalStateException e) {
			// The cached view is still attached elsewhere, so use a fresh one
			try {
				AdView newAdView = createAdView(context, true);
				adContainer.addView(newAdView);
				returnAdView = newAdView;
			} catch (Exception exception) {
				App.e(AdViewHelper.class, exception);
				returnAdView = null;
			}
		} catch (Exception e) {
			App.e(AdViewHelper.class, e);
			returnAdView = null;
		}

		return returnAdView;
	}

	/**
	 * Returns a view to the cache for a later applyAdView; duplicates are not checked.
	 */
	public synchronized static void pushAdView(AdView adView) {
		adViewCache.add(adView);
	}

	public static AdRequest generateAdRequest(Context context, Block block) {
		AdRequest ad = null;

		// A null block yields null; otherwise any field whose string is null or not all digits is
		// left unset.
		if (block != null) {
			ad = new AdRequest();

			// Set category
			String categoryIdStr = block.getAdCategoryId();

			ad.setDguid("YOUR_DGUID");

			if (categoryIdStr != null && StringUtils.isNumeric(categoryIdStr)) {
				Category category = Category.valueOf(Integer
						.parseInt(categoryIdStr));
				ad.setCategory(category);
			}

			// Set block id
			String blockIdStr = block.getId();
			if (blockIdStr != null && StringUtils.isNumeric(blockIdStr)) {
				ad.setDisplayBlockId(Integer.parseInt(blockIdStr));
			}

			// Set partner module id
			String partnerModuleIdStr = block.getPartnerModuleId();
			if (partnerModuleIdStr != null) {
				ad.setPartnerModuleId(partnerModuleIdStr);
			}

			// Set location, looked up at most once an hour
			Location loc = null;
			long lastLocationCheckTime = getLastLocationCheckTime();
			// Example: after a lookup at 10:00, a call at 10:30 fails this check and sends a null
			// location, while a call at 11:00 or later looks up again.
			if (lastLocationCheckTime == -1 || lastLocationCheckTime <= (System.currentTimeMillis() - 3600000L)) {
				loc = LocationUtils.getCurrentLocation(context, false);
				setLastLocationCheckTime(System.currentTimeMillis());
			}

			ad.setLocation(loc);
		}

		return ad;
	}
	
	private static void setLastLocationCheckTime(long lastLocationCheckTime) {
		AdViewHelper.lastLocationCheckTime = lastLocationCheckTime;
	}
	
	private static long getLastLocationCheckTime() {
		return AdViewHelper.lastLocationCheckTime;
	}
}
