package net.sydalor.sdk.injector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydalor.core.Log
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.injectable.NtvInjectable

/**
 * Abstract base class for all injectors.  This provides some default behaviors to each injector that natively inflate layout resources from ads.
 */
abstract class NtvBaseInjector<T : NtvInjectable> : NtvInjector<T> {
    companion object {
        @JvmStatic
        fun logReplacedAd(adContainerView: ViewGroup, injectable: NtvInjectable, adData: NtvAdData) {
            // The adContainerView parameter is not used here. Only the injectable's class name and
            // the ad's location are logged.
            Log.a("Replaced ad at position ${adData.locationIdentifier} with ${injectable.javaClass.simpleName}")
        }

        /**
         * Attempt to bind views to injectable, if supported
         */
        @JvmStatic
        fun bindHolderViews(injectable: NtvInjectable, adContainerView: View?) {
            // only bind the holder's own item view when no view was given
            if (adContainerView != null) return
            (injectable as? RecyclerView.ViewHolder)?.itemView?.let {
                // Binds the ViewHolder's own itemView. This only runs when no container view was
                // passed.
                injectable.bindViews(it)
            }
        }

        /**
         * Releases any active ad view player prior to recycling a ad view
         */
        @JvmStatic
        fun releaseVideo(injectable: NtvInjectable, adData: NtvAdData) {
            // clear video if we recycle an ad that contains a player
            if (adData.adType == NtvAdData.AdType.VIDEO_CLICK_TO_PLAY || adData.adType == NtvAdData.AdType.VIDEO_SCROLL_TO_PLAY) {
                Log.a("willRemoveAd Clearing video for ad at position ${adData.locationIdentifier}")
                // Only video ad types hold a player. Cleaning its surface keeps a recycled
                // container from showing the old video frame.
                adData.videoPlayer?.cleanSurface()
            }
        }
    }

    /**
     * For ads that inflate view, this handles checking & removing existing ad views,
     * inflating ad content for the provided view ad rendering & custom injectors.
     */
    final override fun inject(
        adContainerView: ViewGroup?,
        adData: NtvAdData
    ): NtvInjectable? {
        // Any failure below, including reflection and inflation errors, is logged and turns into a
        // null result instead of propagating.
        return try {
            if (adContainerView == null) {
                Log.c("Could not inject view with ${this::class}. Check your container: $adContainerView AdData: $adData");
                return null
            }

            // Sizing and ID assignment are best effort. A failure is only logged, so injection
            // still goes on.
            try {
                adContainerView.layoutParams?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                } ?: run {
                    adContainerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }

                // set ID if it doesn't exist
                if (adContainerView.id == View.NO_ID) {
                    // Gives the container a stable ID when it has none, so it can be referenced.
                    adContainerView.id = View.generateViewId()
                }
            } catch (e: Exception){
                Log.b("Failed to set layout parameters on ad", e)
            }

            // Only the first child is treated as the injected ad view. Other children are left
            // untouched.
            val existingView: View? = adContainerView.getChildAt(0)

            // show existing view, if we have one
            existingView?.visibility  = View.VISIBLE
            adContainerView.visibility = View.VISIBLE

            // check for existing ad data
            val existingAdDataByContainer = adData.associatedInjectable
            val existingCachedAdView = existingAdDataByContainer?.getView()

            // if we already added this view to this container, re-show it
            if (existingView != null && existingView == existingCachedAdView) {
                // The cached view is already shown in this container, so nothing is rebuilt and
                // the existing injectable is returned.
                return adData.associatedInjectable
            }

            // check for any cached ad pages & re-use
            if (existingCachedAdView != null) {
                // Reusing a cached ad view: first drop whatever this container currently shows,
                // and release that ad's player.
                if (existingView != null) {
                    // if we have an existing view, release any active video and remove from parent
                    NtvInjectorService.adDataByGroup[adContainerView]?.let {
                        it.associatedInjectable?.let { injectable ->
                            releaseVideo(
                                injectable,
                                it
                            )
                        }
                    }
                    adContainerView.removeView(existingView)
                }

                // remove cached views from existing parent
                (existingCachedAdView.parent as? ViewGroup)?.removeView(existingCachedAdView)
                adContainerView.addView(existingCachedAdView)
                // Points the container at the new ad data so later calls see the ad that is now
                // displayed.
                NtvInjectorService.adDataByGroup[adContainerView] = adData
                logReplacedAd(adContainerView, adData.associatedInjectable!!, adData)
                return adData.associatedInjectable
            }

            // remove the cached view if it doesn't match the one we already attached to this view
            if (existingView != null) {
                // check whether we can recycle the ads per container
                val adDataByContainer = NtvInjectorService.adDataByGroup[adContainerView]
                val injectableByContainer = adDataByContainer?.associatedInjectable

                // The injectable is reused only when its class exactly matches this injector's
                // class. Subclasses and superclasses do not count as a match.
                if (injectableByContainer != null && injectableByContainer.javaClass == getInjectableClass()) {
                    recycleAd(injectableByContainer, adData, adDataByContainer)
                    NtvInjectorService.adDataByGroup[adContainerView] = adData
                    adData.associatedInjectable = injectableByContainer
                    // Moves ownership of the injectable from the old ad data to the new one, so
                    // the same injectable is never linked to two ads.
                    adDataByContainer!!.associatedInjectable = null
                    return adData.associatedInjectable
                }

                // otherwise, remove the view
                if (injectableByContainer != null) {
                    // A class mismatch means the old view is discarded, so its player is released
                    // before removal.
                    releaseVideo(injectableByContainer, adDataByContainer!!)
                }
                adContainerView.removeView(existingView)
            }

            // otherwise inflate a new view for the ad injector if a cached view / re-use isn't found
            val injectableType: Class<*> = getInjectableClass()
            // The injectable class needs a no-argument constructor. Without one, the call throws
            // and inject returns null.
            val injectableConstructor = injectableType.getDeclaredConstructor()
            // Lets private or non-public constructors be called through reflection.
            injectableConstructor.isAccessible = true

            // This cast is unchecked. A class that does not implement NtvInjectable fails later,
            // when getLayout is called.
            val newAdInjectable = injectableConstructor.newInstance() as T
            val layout = newAdInjectable.getLayout(adContainerView.context)

            // inflate the view with the new layout
            val inflated = LayoutInflater.from(adContainerView.context)
                .inflate(layout, adContainerView, false)

            try {
                inflated.layoutParams?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                } ?: run {
                    inflated.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }

                // set ID if it doesn't exist
                if (inflated.id == View.NO_ID) {
                    inflated.id = View.generateViewId()
                }
            } catch (e: Exception){
                Log.b("Failed to set layout parameters on ad", e)
            }

            // The view is attached before bindViews runs, so the injectable binds to a view that
            // is already in the hierarchy.
            adContainerView.addView(inflated)

            // bind the inflated views to the injectable
            newAdInjectable.bindViews(inflated)
            adData.associatedInjectable = newAdInjectable

            // store the new view for this ad data
            NtvInjectorService.adDataByGroup[adContainerView] = adData
            Log.e("Inflated new view for ${getInjectableClass().simpleName} at position ${adData.locationIdentifier}")
            newAdInjectable
        } catch (t: Throwable) {
            // Also catches errors thrown by the injectable's constructor or by bindViews.
            Log.b("Failed to inject native article ad with class: ${getInjectableClass().name}", t)
            null
        }
    }

    /**
     * Re-use the existing ad view & display the new ad data
     */
    open fun recycleAd(
        injectable: NtvInjectable?,
        data: NtvAdData,
        oldData: NtvAdData?
    ) {
        // The base implementation only makes the view visible again. Subclasses rebind the new
        // data.
        Log.a("Recycling ad of type ${injectable?.javaClass?.simpleName} at position ${data.locationIdentifier}")

        // show the existing view
        injectable?.getView()?.visibility = View.VISIBLE
    }


}
