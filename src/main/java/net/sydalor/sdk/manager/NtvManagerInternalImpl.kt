/*
 * Coordinates ad requests, ad caching and view injection for sections keyed by URL. setupSection
 * must run first: on its first call it runs init, which stores the application context, creates
 * the session manager and starts a background config request. It then creates or reuses an
 * NtvSectionConfig in CoreCache and attaches the adapter. The ad methods read that cached section
 * and take queued ad data from CoreCache for an index and container. On a miss they fire a
 * CoreRequestService request whose success callback wraps the result in NtvAdData and caches it
 * unless it is invalid, while failures go to CoreCache.failAdIn. placeAdInView then injects cached
 * data through an injector chosen by ad type and starts impression and placement tracking.
 */
package net.sydalor.sdk.manager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.sydalor.core.CoreCache
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreConfigService
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.CoreErrorUtil
import com.sydalor.core.CoreRequestService
import com.sydalor.core.CoreSectionCache
import com.sydalor.core.CoreSessionManager
import com.sydalor.core.CoreSettings
import com.sydalor.core.CoreUtil
import com.sydalor.core.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.NtvSectionAdapter
import net.sydalor.sdk.analytics.NtvTracker
import net.sydalor.sdk.analytics.TrackableEventNotifier
import net.sydalor.sdk.analytics.TrackableOpenMeasurementEvents
import net.sydalor.sdk.gam.NtvGAMService
import net.sydalor.sdk.injectable.NtvInjectable
import net.sydalor.sdk.injectable.NtvInjectableType
import net.sydalor.sdk.injector.NtvInjectorService
import net.sydalor.sdk.section.NtvSectionConfig
import net.sydalor.sdk.utils.NtvUtils
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException

/**
 * Holds only the init flag and the share map per instance; section and ad state live in CoreCache,
 * which the static companion methods also read.
 */
internal class NtvManagerInternalImpl {

	/**
	 * Set to false by init on the first setupSection call, so init runs once per instance.
	 */
	private var initPending = true
	/**
	 * Maps a share option to the tracking URL that trackShareAction requests; the map is created
	 * on first access.
	 */
	private val trackShareMap by lazy { mutableMapOf<String, String>() }

	//region: API
	internal fun requestGamAd(containerView: ViewGroup, sectionUrl: String) {
		// The request proceeds only if a section for this URL was set up with a non-null adapter.
		val section = CoreCache.getSection(sectionUrl) as NtvSectionConfig?
		section?.adapter ?: run {
			Log.warn("NtvSectionAdapter not set. Could not make request for ad. Please call `NativoSDK.setNotificationAdapterForSection()`")
			return
		}

		// Both the test-ad branch and the GAM branch below require debugFlagState to be active.
		if (!CoreSettings.debugFlagState.isActive()) {
			Log.warn("GAM must be enabled and version set before making request")
			return
		}

		// An empty URL gets past this check only when pendingPrefetchState is active, that is, on
		// the test-ad path.
		if (sectionUrl.isEmpty() && !CoreSettings.pendingPrefetchState.isActive()) {
			Log.warn("The publication section url must be set.")
			return
		}

		// Test path: targeting is built from the config's gamTestValues and the ad is requested
		// directly. Otherwise the container is handed to NtvGAMService to parse a creative.
		if (CoreSettings.pendingPrefetchState.isActive()) {
			Log.debug("Loading test GAM ad")
			val customTargeting = mutableMapOf<String, Any?>()
			CoreConfigService.getConfig2().gamTestValues.let {
				customTargeting["ntv_au"] = it.adUnitId
				customTargeting["ntv_c"] = it.kDFPCampaignID
				customTargeting["ntv_z"] = it.kDFPAdUnitSize
			}

			val customParams = CoreSettings.gamVersion
			// ntv_dfp is added only when gamVersion is non-null.
			customParams?.let {
				customTargeting["ntv_dfp"] = customParams
			}

			CoreRequestService.requestAd(sectionUrl, null, null,
				onSuccess = { coreAdData ->
					try {
						// Invalid data is built but not cached, and a construction failure is
						// stashed instead of escaping the request callback.
						val ad = NtvAdData(coreAdData).apply {
							if (!isInvalid) {
								// Test ads carry no DFP click tracker.
								this.setClickTrackerDFP(null)
								CoreCache.setAdFor(this, sectionUrl, null, null)
							}
						}
					} catch (e: Throwable) {
						CoreErrorReporting.stashError(CoreCompositeError(e, "Failed to create NtvAdData from GAM creative"))
					}
				}, onFail = { error: Throwable ->
					CoreCache.failAdIn(sectionUrl, null, containerView, null, error)
				},
				customParams = customTargeting
			)
		} else {
			val parser = NtvGAMService()
			// GamAdRequest bundles this manager with the URL and the container for the parser.
			val adRequest = GamAdRequest(this, sectionUrl, containerView)
			parser.parseGamCreative(containerView, adRequest)
		}
	}

	internal fun trackShareAction(shareOption: String?) {
		shareOption ?: return
		try {
			// An unmapped option or an empty URL is only logged. A mapped URL fires a timed
			// request, and its failure is reported together with that URL.
			val trackId = trackShareMap[shareOption]
			if (!trackId.isNullOrEmpty()) {
				CoreRequestService.requestWithTimeout(url = trackId, onFail = { error ->
					CoreErrorReporting.reportHttpError(error, "Failed track share action", trackId)
				})
				return
			}
			Log.info("No mapped tracking URL found for: $shareOption")
		} catch (e: Throwable) {
			CoreErrorReporting.stashError(CoreCompositeError(e, "Failed track share action"))
		}
	}

	/**
	 * The first call for a URL creates and caches a section with a fresh CoreSectionCache and the
	 * given metadata, so metadata passed on later calls for that URL is ignored. The adapter is
	 * overwritten on every call, and passing null clears it. Any exception, including one from
	 * init, is stashed and null is returned.
	 */
	internal fun setupSection(adapter: NtvSectionAdapter? = null, sectionUrl: String, context: Context, metadataProvider: Map<String, Map<String, Any>>?, placementMetadataProvider: MutableMap<String, String>?): NtvSectionConfig? {
		try {
			if (initPending) {
				init(context)
			}
			var section = CoreCache.getSection(sectionUrl) as NtvSectionConfig?
			if (section == null) {
				section = NtvSectionConfig(sectionUrl)
				section.coreSection = CoreSectionCache(sectionUrl)

				// Provide the core section with metadata provider
				section.coreSection.metadata = metadataProvider
				section.coreSection.placementMetadata = placementMetadataProvider

				CoreCache.setSection(sectionUrl, section)
			}

			// Store section adapter on section. It could be null.
			section.adapter = adapter
			return section
		} catch (e: Throwable) {
			Log.warn("Failed to setup section $sectionUrl")
			CoreErrorReporting.stashError(CoreCompositeError(e, "Failed to setup section"))
			return null
		}
	}

	/**
	 * Dequeues cached data for the index and container and returns its injectable type only when
	 * content is available. Data without content yields null and starts no request. A cache miss
	 * starts a request that caches the result under the same index and container and returns null
	 * now, so a later call can find that result. Cached data that is not NtvAdData is silently
	 * ignored.
	 */
	internal fun getAdTypeAtLocation(index: Int, sectionUrl: String, containerView: ViewGroup): NtvInjectableType? {
		try {
			val ntvAd = CoreCache.getAndDequeueAdDataFor(index, sectionUrl, containerView) as NtvAdData?
			ntvAd?.let { _ ->
				if (ntvAd.isAdContentAvailable) {
					return NtvInjectorService.toInjectableType(ntvAd.adType)
				}
			} ?: run {
				CoreRequestService.requestAd(sectionUrl, index, containerView,
					onSuccess = { coreAdData ->
						NtvAdData(coreAdData).apply {
							if (!isInvalid) {
								CoreCache.setAdFor(this, sectionUrl, index, containerView)
							}
						}
					}, onFail = { error ->
						CoreCache.failAdIn(sectionUrl, index, null, containerView, error)
					}
				)
			}
		} catch (ignored: ClassCastException) {
			// Do nothing
		} catch (e: Throwable) {
			Log.error("Failed getAdTypeForIndex", e)
		}
		return null
	}

	/**
	 * A missing section is created only when a context is given, and then without an adapter. The
	 * prefetch runs either way.
	 */
	internal fun prefetchAdForSection(sectionUrl: String, index: Int? = null, containerView: ViewGroup, customTargeting: Map<String, Any>?, context: Context?) {

		val coreSection = CoreCache.getSection(sectionUrl) as NtvSectionConfig?
		coreSection ?: context?.let {
			setupSection(sectionUrl = sectionUrl, context = it, metadataProvider = null, placementMetadataProvider = null)
		}

		CoreRequestService.prefetchAdWith(sectionUrl, index, containerView, customTargeting, onSuccess = { coreAdData ->
			NtvAdData(coreAdData).apply {
				if (!isInvalid) {
					CoreCache.setAdFor(this, sectionUrl, index, containerView)
				}
			}
		}, onFail = { error ->
			CoreCache.failAdIn(sectionUrl, index, null, containerView, error)
		})
	}
	//endregion

	//region: Static
	companion object {

		/**
		 * Returns true only when queued data was injected and injectAdData reported it recyclable.
		 * Example: with forceHidePlaceholder set, the container is hidden first and made visible
		 * again only on success. With nothing queued, an ad is requested for a later call.
		 * Placeholder or invalid data only logs. Any exception is logged, reported once, and
		 * yields the value reached so far.
		 */
		internal fun placeAdInView(containerView: View, parentContainer: ViewGroup, sectionUrl: String, index: Int, customTargeting: Map<String, Any>?): Boolean {
			var injected = false
			try {
				if (CoreSettings.forceHidePlaceholder) {
					containerView.visibility = View.GONE
				}

				// Check first, if the section has been set up.
				val cachedAd = CoreCache.getSection(sectionUrl) as NtvSectionConfig?
				cachedAd ?: run {
					Log.warn("Failed to placeAdInView. Section '$sectionUrl' has not been initialized")
					return injected
				}

				val adDataWrapper = CoreCache.getAndDequeueAdDataFor(index, sectionUrl, parentContainer)
				if (adDataWrapper != null && !adDataWrapper.isPlaceholder && !adDataWrapper.isInvalid) {
					val ad = adDataWrapper as NtvAdData

					// Passing a null injectable makes injectAdData create one through the
					// injector.
					injected = injectAdData(ad, containerView, null, parentContainer, sectionUrl)

					if (CoreSettings.forceHidePlaceholder) {
						if (injected) {
							containerView.visibility = View.VISIBLE
						}
					}
				} else {
					// Do not attempt to request ad in debug mode
					if (CoreSettings.debugFlagState.isActive()) {
						// This early return skips the child-hiding step below.
						return false
					}

					if (adDataWrapper == null) {
						// Request new ad for given locationIdentifier of the section
						CoreRequestService.requestAd(sectionUrl, index, parentContainer, customTargeting,
							onSuccess = { coreAdData ->
								NtvAdData(coreAdData).apply {
									if (!isInvalid) {
										CoreCache.setAdFor(this, sectionUrl, index, parentContainer)
									}
								}
							}, onFail = { error ->
								CoreCache.failAdIn(sectionUrl, index, containerView, parentContainer, error)
							}
						)
					} else {
						Log.debug("Ad data is placeholder or invalid. Aborting placeAdInView.")
					}
				}

				// When nothing was injected, the first child of a ViewGroup container is hidden.
				if (!injected) {
					(containerView as? ViewGroup)?.getChildAt(0)?.visibility = View.GONE
				}
				return injected
			} catch (e: Exception) {
				Log.error("Failed placeAdInView", e)
				CoreErrorReporting.oneTimeReport(CoreCompositeError(e, "placeAdInView"))
				return injected
			}
		}

		/**
		 * Returns false when the section is missing, the ad type has no injectable type or no
		 * injector, or inject yields nothing. Otherwise it returns canRecycle. When canRecycle is
		 * true and both location and coreAdData are set, it notifies the adapter, reports an
		 * impression to every registered trackable and starts placement tracking. If either value
		 * is null, a message is reported but true is still returned.
		 */
		@Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
		private fun injectAdData(ntvAdData: NtvAdData, containerView: View, injectable: NtvInjectable?, parentContainer: ViewGroup, sectionUrl: String): Boolean {
			val section = CoreCache.getSection(sectionUrl) as NtvSectionConfig?
			section ?: run {
				Log.warn("Failed to injectAdData. Section '$sectionUrl' has not been initialized")
				return false
			}
			val trackers = section.trackers

			val injectableType: NtvInjectableType? = NtvInjectorService.toInjectableType(ntvAdData.adType)
			val injector = injectableType?.let { type ->
				NtvInjectorService.getInjectorForTemplateType(type, section, ntvAdData.locationIdentifier) ?: run {
					Log.warn("Could not create/use layout for ad type `${ntvAdData.adType}`. Please make sure you register an injectable layout for each ad type with the NativoSDK.")
					return false
				}
			} ?: return false

			// containerView must be a ViewGroup here unless an injectable is supplied.
			val injectableToUse = injectable ?: injector.inject(containerView as ViewGroup, ntvAdData)
			injectableToUse?.let { nnInjectable ->

				val canRecycle = injector.canRecycle(nnInjectable, ntvAdData)

				if (canRecycle) {
					val injectedView = nnInjectable.getView()
					val adLocation = ntvAdData.locationIdentifier
					if (adLocation != null && ntvAdData.coreAdData != null) {

						// Notify section adapter to use ad data however they like.
						section.adapter?.didPlaceAdInView(injectedView, ntvAdData, nnInjectable, adLocation, sectionUrl, parentContainer)

						TrackableEventNotifier.getTrackables().forEach { it.trackImpression(injectedView, ntvAdData) }

						//Get tracker view for this containerView or set a new one if it doesn't exist
						var tracker = trackers[parentContainer]
						if (tracker == null) {
							tracker = NtvTracker(parentContainer)
							trackers[parentContainer] = tracker
						}

						//Start ad placement tracking
						tracker.startAdPlacementTracking(injectedView, ntvAdData)
						return canRecycle
					}
					CoreErrorReporting.reportMessage("Null values detected after injecting ad. Unable to track.-adLocation: $adLocation -coreAd: ${ntvAdData.coreAdData}")
				}
				return canRecycle
			}
			return false
		}
	}
	//endregion

	//region: init
	private fun init(context: Context) {
		// The flag is cleared before any step that can fail, so a failing init is not retried.
		initPending = false

		// The SDK Manager might be created with a container activity context.
		// Therefore, we extract the application context and keep a weak reference to it.

		CoreUtil.appContext = context.applicationContext
		NtvUtils.appContextRef = WeakReference(context.applicationContext)

		try {
			// A failure here is stashed, and init goes on to request config.
			NtvSessionManager(context).also { sessionManager ->
				CoreSessionManager.lastSetCookie = sessionManager
			}
		} catch (e: Throwable) {
			CoreErrorReporting.stashError(CoreCompositeError(e, "Failed to create CoreSessionManager"))
		}

		// The coroutine is not awaited, so setupSection returns before config loads. Open
		// measurement is initialized only if the loaded config enables it.
		CoroutineScope(Dispatchers.Default).launch {
			CoreConfigService.requestConfig()

			// Await the loaded config
			val config = CoreConfigService.scope.t()

			if (CoreSettings.isAutoPrefetchEnabled) {
				if (CoreSettings.isAutoPrefetchEnabled) {
					CoreErrorUtil.registerUncaughtExceptionHandler()
				}
			}

			if (config.enableOMTracking) {
				TrackableOpenMeasurementEvents.initialize {}
			}
		}
	}
	//endregion
}
