/*
 * Wraps a Verve instance and forwards most calls to it unchanged, while adding single-item lookup
 * by ContentId and a per-category cache of content items. getContent(ContentId, ...) tries several
 * sources in turn: application local content, then the category cache, then a breaking-news fetch,
 * a cached lookup by guid, or a story-details call by external id. The guid path can fall back to
 * an offline and then an online lookup by external id through the chained listener proxies.
 * Callers fill the cache through retainCached or addToCache. It is cleared on registration and on
 * reset.
 */
package com.ap;

import android.content.res.Resources;
import android.location.Location;

import com.ap.api.APContentListener;
import com.ap.data.BreakingNewsStoryListener;
import com.ap.data.BreakingNewsStoryTask;
import com.ap.data.LocalSource;
import com.garrotor.advert.VerveAdApi;
import com.garrotor.capi.ApiInfo;
import com.garrotor.capi.CachedContentItemListener;
import com.garrotor.capi.CapiStatusListener;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.ContentListener;
import com.garrotor.capi.ContentLookupListener;
import com.garrotor.capi.ContentLookupRequest;
import com.garrotor.capi.ContentLookupResponse;
import com.garrotor.capi.ContentRequest;
import com.garrotor.capi.ContentResponse;
import com.garrotor.capi.DisplayBlock;
import com.garrotor.capi.HierarchyListener;
import com.garrotor.capi.IsMediaSavedListener;
import com.garrotor.capi.Locale;
import com.garrotor.capi.LocaleListener;
import com.garrotor.capi.MediaItem;
import com.garrotor.capi.MediaListener;
import com.garrotor.capi.QueryLocationListener;
import com.garrotor.capi.RegistrationListener;
import com.garrotor.capi.SearchListener;
import com.garrotor.capi.SearchRequest;
import com.garrotor.capi.UserPreferences;
import com.garrotor.capi.Verve;
import com.garrotor.capi.VerveError;
import com.garrotor.capi.VerveTaskPriority;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import mnn.Android.R;

public class VerveApiProxy implements VerveEx {

	/**
	 * The wrapped Verve; every call not handled here goes to it, and it also serves the guid and
	 * external-id lookups that the listener proxies chain.
	 */
	private Verve dest;
	/**
	 * Maps a category name to that category's items keyed by ContentId. addToCache replaces a
	 * category's whole map, and findFromCache searches across all categories.
	 */
	private Map<String, Map<ContentId, ContentItem>> cachedDataNew = new HashMap<String, Map<ContentId, ContentItem>>();

	public VerveApiProxy(Verve dest) {
		super();
		this.dest = dest;
	}

	@Override
	public void close() {
		dest.close();
	}

	/**
	 * Results reach the listener synchronously for local and cached items and asynchronously for
	 * the other sources. Every path wraps its items in a ContentResponse with a null first
	 * argument and the current time.
	 */
	@Override
	public void getContent(ContentId id, ContentListener listener, Resources res) {

		// Local ids are matched only against the application's local content and never fall
		// through to the cache or network sources.
		if (id.isLocal()) {
			ContentItem cachedItemLocal = findFromCacheLocalContent(id);
			listener.onContentRecieved(new ContentResponse(null, Collections.singletonList(cachedItemLocal), new Date()));
		} else {
			ContentItem cachedItem = findFromCache(id);
			if (cachedItem != null) {
				listener.onContentRecieved(new ContentResponse(null, Collections.singletonList(cachedItem), new Date()));
			} else {
				if (id.isBreakingNews()) { 
					// The URL comes from formatting the breaking_news_url string resource with the
					// application's base URL and the id's guid.
					String breakingUrl = res.getString(R.string.breaking_news_url, APApplication.getInstance().getApBaseUrl(), id.getGuid());
					BreakingNewsStoryTask bnst = new BreakingNewsStoryTask(new BreakingNewsContentListener(listener));
					bnst.execute(breakingUrl);
				} else if (id.hasGuid()) {
					// A guid takes precedence over an external id; the proxy falls back to an
					// external-id lookup when nothing is cached under the guid.
					dest.getCachedContentItem(id.getGuid(), new CachedContentListenerProxy(id, listener));
				} else if (id.hasExternal()) {
					APApplication.getInstance().getApApi().getStoryDetails(new StoryDetailsListenerProxy(listener), id.getExternal());
				} else {
					// An id that is not breaking news and has neither a guid nor an external
					// reference cannot be resolved, so the exception reaches the caller
					// synchronously.
					throw new IllegalArgumentException("Cannot resole id:" + id);
				}
			}
		}

	}

	/**
	 * Scans categories in HashMap order and returns the first hit, so if an id is cached under two
	 * categories either item may be returned. A hit needs ContentId equality with keys built by
	 * ContentId.CreateFromGuid in addToCache. Returns null when nothing matches.
	 */
	private ContentItem findFromCache(ContentId id) {

		Entry<String, Map<ContentId, ContentItem>> cachedItems = null;
		ContentItem res = null;

		Iterator<Entry<String, Map<ContentId, ContentItem>>> iter = cachedDataNew.entrySet().iterator();

		//  iterate over every categories
		while (iter.hasNext()) {
			cachedItems = iter.next();

			if (cachedItems == null)
				continue;

			ContentItem i = cachedItems.getValue().get(id);

			if (i != null) {
				res = i;
				break;
			}
		}

		return res;
	}

	/**
	 * Compares the id's guid with each item's guid across every local source and returns the first
	 * match. Returns null when there is no match or the application has no local items.
	 */
	private ContentItem findFromCacheLocalContent(ContentId id) {

		List<ContentItem> localContentItems = null;

		if (APApplication.getInstance().getLocalContentItems() != null) {
			Iterator<Entry<LocalSource, List<ContentItem>>> iter = APApplication.getInstance().getLocalContentItems().entrySet().iterator();
			//  iterate over every categories
			while (iter.hasNext()) {

				Entry<LocalSource, List<ContentItem>> contentItems = iter.next();

				if (contentItems != null) {

					localContentItems = contentItems.getValue();

					for (int j = 0; j < localContentItems.size(); j++) {

						if (localContentItems.get(j).getGuid().equals(id.getGuid())) {
							return localContentItems.get(j);
						}

					}
				}
			}
		}

		return null;
	}

	/**
	 * Adapts the AP story-details callback to a ContentListener. The failure's Throwable is
	 * dropped and reported as an UnknownError.
	 */
	private class StoryDetailsListenerProxy implements APContentListener<ContentResponse> {
		private ContentListener target;

		public StoryDetailsListenerProxy(ContentListener target) {
			super();
			this.target = target;
		}

		@Override
		public void onSuccess(ContentResponse result) {
			target.onContentRecieved(result);
		}

		@Override
		public void onFailed(Throwable exception) {
			target.onContentFailed(new VerveError(VerveError.Cause.UnknownError));
		}
	}

	/**
	 * Receives the result of the cached-item lookup by guid and keeps the original id so the
	 * external reference stays available for the fallback.
	 */
	private class CachedContentListenerProxy implements CachedContentItemListener {

		private ContentListener target;
		private ContentId itemId;

		public CachedContentListenerProxy(ContentId itemId, ContentListener listener) {
			this.itemId = itemId;
			this.target = listener;
		}

		@Override
		public void onContentFailed(VerveError error) {
			target.onContentFailed(error);
		}

		@Override
		public void onContentRecieved(ContentItem item) {
			// With no cached item and an external reference, the offline search runs next.
			// Otherwise the received item is wrapped and delivered as given.
			if (item == null && itemId.hasExternal()) {
				// find offline by external guid
				ContentLookupRequest clr = new ContentLookupRequest(null, itemId.getExternal());
				clr.setSearchOffline(true);
				dest.contentLookup(clr, new ExternalContentListenerProxyOffline(itemId, target));
			} else {
				target.onContentRecieved(new ContentResponse(null, Collections.singletonList(item), new Date()));
			}
		}
	}

	/**
	 * Second stage of the external-id fallback: handles the offline lookup and escalates to an
	 * online lookup when it finds nothing.
	 */
	private class ExternalContentListenerProxyOffline implements ContentLookupListener {

		private ContentListener target;
		private ContentId id;

		public ExternalContentListenerProxyOffline(ContentId id, ContentListener listener) {
			this.id = id;
			this.target = listener;
		}

		@Override
		public void onContentLookupFailed(VerveError error) {
			target.onContentFailed(error);
		}

		@Override
		public void onContentLookupFinished(ContentLookupResponse response) {
			if (response.getItemCount() == 0) {
				// The online request carries the application's content hierarchy, unlike the
				// offline one.
				ContentLookupRequest crl = new ContentLookupRequest(APApplication.getInstance().getHierarchy(), id.getExternal());
				crl.setSearchOffline(false);
				dest.contentLookup(crl, new ExternalContentListenerOnline(target));
			} else {
				target.onContentRecieved(new ContentResponse(null, response.getItems(), new Date()));
			}
		}

	}

	/**
	 * Last stage of the fallback chain; it forwards whatever items the online lookup returns,
	 * including an empty list.
	 */
	private class ExternalContentListenerOnline implements ContentLookupListener {

		private ContentListener target;

		public ExternalContentListenerOnline(ContentListener listener) {
			this.target = listener;
		}

		@Override
		public void onContentLookupFailed(VerveError error) {
			target.onContentFailed(error);
		}

		@Override
		public void onContentLookupFinished(ContentLookupResponse response) {
			target.onContentRecieved(new ContentResponse(null, response.getItems(), new Date()));
		}

	}

	@Override
	public void getCachedContentItem(String uid, CachedContentItemListener listener) {
		dest.getCachedContentItem(uid, listener);
	}

	@Override
	public void contentLookup(ContentLookupRequest request, ContentLookupListener listener) {
		dest.contentLookup(request, listener);
	}

	@Override
	public void getContent(ContentRequest request, ContentListener listener) {
		ContentRequest[] requests = { request };
		// The single-request and no-priority overloads both reach the three-argument version,
		// which uses NORMAL priority.
		getContent(requests, listener);
	}

	@Override
	public void getContent(ContentRequest[] requests, ContentListener listener) {
		getContent(requests, listener, VerveTaskPriority.NORMAL);
	}

	@Override
	public void getContent(ContentRequest[] requests, ContentListener listener, VerveTaskPriority priority) {
		Map<ContentId, ContentItem> cachedData = new HashMap<ContentId, ContentItem>();
		// Batch responses pass through to the listener unchanged and are not added to
		// cachedDataNew, which only addToCache fills.
		dest.getContent(requests, new CachingContentListener(cachedData, listener), priority);
	}

	@Override
	public void search(SearchRequest request, SearchListener listener) {
		dest.search(request, listener);
	}

	@Override
	public void save(ContentItem item, boolean skipInProgress) {
		dest.save(item, skipInProgress);
	}

	@Override
	public void unsave(ContentItem item, boolean skipInProgress) {
		dest.unsave(item, skipInProgress);
	}

	@Override
	public void saveMedia(MediaItem item, int maxAttempts, int maxWidth, int maxHeight) {
		dest.saveMedia(item, maxAttempts, maxWidth, maxHeight);
	}

	@Override
	public void unsaveMedia(MediaItem item) {
		dest.unsaveMedia(item);
	}

	@Override
	public void flushPageviews() {
		dest.flushPageviews();
	}

	@Override
	public VerveAdApi getAdApi() {
		return dest.getAdApi();
	}

	@Override
	public ApiInfo getApiInfo() {
		return dest.getApiInfo();
	}

	@Override
	public void getContetHierarchy(HierarchyListener listener) {
		dest.getContetHierarchy(listener);
	}

	@Override
	public String getDeviceId() {
		return dest.getDeviceId();
	}

	@Override
	public void getFullImagePath(MediaListener listener, String guid, int attemptCount) {
		dest.getFullImagePath(listener, guid, attemptCount);
	}

	@Override
	public Locale getLocale() {
		return dest.getLocale();
	}

	@Override
	public void getLocales(LocaleListener listener) {
		dest.getLocales(listener);
	}

	@Override
	public void getMedia(MediaListener listener, boolean caching) {
		dest.getMedia(listener, caching);
	}

	@Override
	public UserPreferences getUserPreferences() {
		return dest.getUserPreferences();
	}

	@Override
	public void isMediaSaved(IsMediaSavedListener listener, String guid) {
		dest.isMediaSaved(listener, guid);
	}

	@Override
	public boolean isRegistered() {
		return dest.isRegistered();
	}

	@Override
	public void migrateFromOldDatabase(String olderFolder, int maxPrevious) {
		dest.migrateFromOldDatabase(olderFolder, maxPrevious);
	}

	@Override
	public void onApplicationStarted() {
		dest.onApplicationStarted();
	}

	@Override
	public void queryLocation(QueryLocationListener listener, double latitude,
			double longitude) {
		dest.queryLocation(listener, latitude, longitude);
	}

	@Override
	public void queryLocation(QueryLocationListener listener, String query) {
		dest.queryLocation(listener, query);
	}

	@Override
	public void registerWithVerve(Locale locale, RegistrationListener listener) {
		// Clearing first means items cached under a previous registration are never served after
		// re-registering.
		clearCache();
		dest.registerWithVerve(locale, listener);
	}

	@Override
	public void registerWithVerve(RegistrationListener listener) {
		clearCache();
		dest.registerWithVerve(listener);
	}

	@Override
	public void reportContentListing(DisplayBlock dispalyBlock) {
		dest.reportContentListing(dispalyBlock);
	}

	@Override
	public void reportContentView(DisplayBlock dispalyBlock, ContentItem item) {
		dest.reportContentView(dispalyBlock, item);
	}

	@Override
	public void reportCustomView(String arg0, Integer arg1, Integer arg2) {
		dest.reportCustomView(arg0, arg1, arg2);
	}

	@Override
	public void reportMediaView(ContentItem content, MediaItem media) {
		dest.reportMediaView(content, media);
	}

	@Override
	public void reset() {
		dest.reset();
		// The cache is cleared after the wrapped instance resets.
		clearCache();
	}

	private void clearCache() {
		cachedDataNew.clear();
	}

	/**
	 * Builds a fresh map and replaces the category's entry, so earlier items in that category are
	 * dropped. For example, caching "top" with items A and B, then with C alone, leaves only C. If
	 * one response holds two items with equal ids, the later one wins.
	 */
	public void addToCache(String category, ContentResponse response) {

		Map<ContentId, ContentItem> cachedData = new HashMap<ContentId, ContentItem>();
		for (ContentItem ci : response.getItems()) {
			cachedData.put(ContentId.CreateFromGuid(ci.getGuid(), ci.getExternalId()), ci);
		}

		cachedDataNew.put(category, cachedData);
	}

	public void removeFromCache(String category) {
		cachedDataNew.remove(category);
	}

	@Override
	public void setCapiStatusListener(CapiStatusListener listener) {
		dest.setCapiStatusListener(listener);

	}

	@Override
	public void setLocation(Location arg0) {
		dest.setLocation(arg0);
	}

	@Override
	public void setPrefrences(UserPreferences prefrences) {
		dest.setPrefrences(prefrences);
	}

	@Override
	public void retainCached(String category, ContentResponse response) {
		// Interface entry point for filling the cache; same behaviour as addToCache.
		addToCache(category, response);
	}

	@Override
	public void removeCached(String category) {
		// Interface entry point for dropping one category's cached items.
		removeFromCache(category);
	}

	/**
	 * Forwards success and failure to the target unchanged; the map it is given is stored but
	 * never read here.
	 */
	private class CachingContentListener implements ContentListener {

		private ContentListener target;
		private Map<ContentId, ContentItem> cache;

		public CachingContentListener(Map<ContentId, ContentItem> cache, ContentListener listener) {
			this.target = listener;
			this.cache = cache;
		}

		@Override
		public void onContentFailed(VerveError error) {
			target.onContentFailed(error);
		}

		@Override
		public void onContentRecieved(ContentResponse response) {
			target.onContentRecieved(response);

		}
	}

	private class BreakingNewsContentListener implements BreakingNewsStoryListener {

		private ContentListener target;

		public BreakingNewsContentListener(ContentListener listener) {
			this.target = listener;
		}

		/**
		 * Delivers the fetched story as a one-item response.
		 */
		@Override
		public void breakingNewsReceived(ContentItem breakingNewsItem) {
			List<ContentItem> items = new ArrayList<ContentItem>();
			items.add(breakingNewsItem);
			ContentResponse cr = new ContentResponse(null, items, new Date());
			target.onContentRecieved(cr);
		}

		@Override
		public void breakingNewsFailed() {
			// Breaking-news failures carry no error detail, so the target receives null instead of
			// a VerveError.
			target.onContentFailed(null);
		}
	}
}
