/*
 * Binds native ad data into a host app's NtvNativeAdInjectable views and turns clicks on them into
 * tracking requests and navigation. canRecycle fills the title, author, preview text, images, date
 * and AdChoices icon. It wires the preview image and root view to handleClick, and on any failure
 * it invalidates the ad and returns false. handleClick first fires the third-party and GAM click
 * trackers, then acts by ad type: native ads go to a landing page through the section adapter,
 * display ads to a click-out URL, and story ads to NtvStoryAdActivity.
 */
package net.sydalor.sdk.injector

import android.app.Activity
import android.app.ActivityOptions
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil

import com.sydalor.core.CoreCache
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.CoreRequestService
import com.sydalor.core.CoreResponse
import com.sydalor.core.Log

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Optional

import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.analytics.TrackableEventNotifier
import net.sydalor.sdk.injectable.NtvInjectable
import net.sydalor.sdk.injectable.NtvInjectableType
import net.sydalor.sdk.injectable.NtvNativeAdInjectable
import net.sydalor.sdk.section.NtvSectionConfig
import net.sydalor.sdk.stories.NtvStoryAdActivity
import net.sydalor.sdk.utils.CustomTypefaceSpan
import net.sydalor.sdk.utils.NtvUtils

/**
 * This class handles the data injection and click handling for native ads
 */
internal class NtvNativeAdInjector<T : NtvNativeAdInjectable>(private val injectableClass: Class<T>) : NtvBaseInjector<T>() {

    override fun getInjectableClass() = injectableClass

    /**
     * Despite its name, this binds the ad into the injectable's views; it returns true when every
     * step succeeds. Any exception, including the casts and non-null assertions below, is logged,
     * marks the ad invalid and makes it return false.
     */
    override fun canRecycle(injectable: NtvInjectable, data: NtvAdData): Boolean {
        try {
            // An injectable of another type throws ClassCastException here and ends in the catch
            // below.
            injectable as NtvNativeAdInjectable
            injectable.apply {
                NtvBaseInjector.bind(injectable, titleLabel)

                titleLabel.text = data.title
                // Display ads get one icon glyph after the title, set in the bundled icon font;
                // for a five-character title the text is the title, a space and the glyph, and the
                // span covers index 6 to 7, just that glyph. A null title throws here.
                if (data.adType == NtvAdData.AdType.DISPLAY) {
                    val context = titleLabel.context
                    val typefaceIcons = Typeface.createFromAsset(context?.assets, "fonts/click_out_icon.ttf")
                    val nameTemp = SpannableString(data.title + " \uE900")
                    nameTemp.setSpan(CustomTypefaceSpan(typefaceIcons), data.title!!.length + 1, data.title!!.length + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    titleLabel.text = nameTemp
                }
                authorLabel.text = if (shouldPrependAuthorByline) "By " + data.authorName else data.authorName
                previewTextLabel?.text = data.previewText

                // The same section config is captured by both click listeners below; a null or
                // differently typed cache entry makes this cast throw.
                val sectionConfig = CoreCache.getSectionWrapper(data.sectionUrl) as NtvSectionConfig

                previewImageView?.apply {
                    NtvUtils.loadImage(data.previewImageURL, this, NtvAdData.NtvCropMode.ASPECT_FILL, true)
                    setOnClickListener { handleClick(it, data, sectionConfig) }
                }
                authorImageView?.apply {
                    NtvUtils.loadImage(data.authorImageURL, this, NtvAdData.NtvCropMode.ASPECT_FIT, false)
                }

                dateLabel?.apply {
                    var dateString: String? = formatDate(data.date)
                    // When formatDate gives nothing but the ad has a date, the label falls back to
                    // a numeric year-month-day pattern in the US locale, so it never stays empty
                    // while a date exists.
                    if (dateString == null && data.date != null) {
                        val defaultDateStringFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        dateString = defaultDateStringFormatter.format(data.date)
                    }
                    text = dateString
                }

                displaySponsoredIndicators(true)

                adChoicesImageView?.apply {
                    // The icon is shown and clickable only for ads with an AdChoices URL;
                    // otherwise the view is set to GONE so it takes no layout space.
                    if (data.adChoicesUrl != null) {
                        NtvUtils.loadImage("https://cdn.example/adChoices.png", this, NtvAdData.NtvCropMode.ASPECT_FIT, false)
                        isClickable = true
                        setOnClickListener(com.lansano.otpublishers.headless.Internal.syncnotif.SyncNotifActionClickListener(12, data, injectable))
                    } else {
                        visibility = View.GONE
                    }
                }

                Utils.bindPreviewImage(previewImageView, data, injectable)

                // The whole ad view routes clicks to the same handler as the preview image, with
                // the same data and section config.
                view.setOnClickListener { handleClick(it, data, sectionConfig) }
            }
        } catch (e: Exception) {
            Log.error("Failed to inject native article ad with class: " + injectableClass.name, e)
            data.setInvalid(e)
            return false
        }
        return true
    }

    companion object {

        /**
         * Handles click tracking and redirecting to landing page
         * @param view The view that we want to handle the click for
         * @param data The ad passed into this view
         */
        @JvmStatic
        fun handleClick(view: View, data: NtvAdData, sectionConfig: NtvSectionConfig) {
            // Every failure in click handling is caught at the end, so a click never throws back
            // into the view's listener.
            try {
                //////// PROCESS CLICK TRACKER URLS /////////////////////////////
                data.coreAdData?.clickTrackerUrls()?.forEach { clickTrackerUrl ->
                    if (clickTrackerUrl != null && URLUtil.isValidUrl(clickTrackerUrl)) {
                        // Trackers that are valid URLs are requested directly, with HTTP failures
                        // reported against that tracker; any other entry goes to
                        // requestWithWebViewFor instead.
                        val errorMessage = "Failed third party click tracker"
                        CoreRequestService.request(clickTrackerUrl) { response: CoreResponse ->
                            CoreErrorReporting.reportHttpError(response, errorMessage, clickTrackerUrl)
                        }
                    } else {
                        CoreRequestService.requestWithWebViewFor(clickTrackerUrl)
                    }
                }

                // The GAM tracker follows the same split, but only when the ad has one.
                data.clickTrackerDFP?.let { clickTrackerDFP ->
                    if (URLUtil.isValidUrl(clickTrackerDFP)) {
                        CoreRequestService.request(clickTrackerDFP) { response: CoreResponse ->
                            CoreErrorReporting.reportHttpError(response, "Failed GAM click tracker", clickTrackerDFP)
                        }
                    } else {
                        CoreRequestService.requestWithWebViewFor(clickTrackerDFP)
                    }
                }

                // Only for ads whose rateType equals 4 does every registered trackable receive
                // trackAdClose before navigation.
                if (data.rateType == 4) {
                    for (trackable in TrackableEventNotifier.getTrackables()) {
                        trackable.trackAdClose(data)
                    }
                }

                //////// FIRE ADS LISTENER ACTIONS ///////////////////////////////
                when (data.adType) {
                    NtvAdData.AdType.NATIVE -> {
                        // The landing-page injector is resolved for this section and location, and
                        // its injectable class becomes the intent's target activity.
                        val injector = NtvInjectorService.getInjectorForTemplateType(NtvInjectableType.LANDING_PAGE, sectionConfig, data.locationIdentifier)
                        val injectable = injector?.getInjectableClass()
                        val intent = Intent(view.context, injectable)
                        intent.putExtra("sectionurl", data.sectionUrl)
                        intent.putExtra("id", data.locationIdentifier)

                        val containerView = data.coreAdData!!.containerView()
                        val container = if (containerView is ViewGroup) containerView else null
                        // Without a ViewGroup container the click ends here after a warning, once
                        // the trackers have already fired.
                        if (container == null) {
                            Log.warning("Invalid container for Nativo Landing Page: $container")
                            return
                        }

                        // The container is kept only through a weak reference, so this shared
                        // cache does not keep the view hierarchy alive.
                        NtvInjectorService.cachedRef = WeakReference<ViewGroup>(container as ViewGroup?)
                        data.sectionUrl?.let { sectionUrl ->
                            sectionConfig.adapter?.needsDisplayLandingPage(intent, sectionUrl, container)
                        }

                    }
                    NtvAdData.AdType.DISPLAY -> {
                        val sectionUrl = data.sectionUrl
                        val sectionOptional = Optional.ofNullable(sectionUrl)
                        val urlOptional = Optional.ofNullable(data.sponsoredArticleURL)
                        val containerView = data.coreAdData!!.containerView()
                        val event = Optional.ofNullable(containerView as? ViewGroup)


                        // The click-out reaches the adapter only when the section URL, sponsored
                        // URL and a ViewGroup container are all present; otherwise nothing
                        // happens.
                        if (sectionOptional.isPresent && urlOptional.isPresent && event.isPresent) {
                            sectionConfig.adapter?.needsDisplayClickOutURL(urlOptional.get(), sectionOptional.get(), event.get())
                        }
                    }
                    NtvAdData.AdType.STORY -> {
                        // Get the Activity from the view's context
                        var context = view.context
                        var activity: Activity? = null
                        // Walks down the ContextWrapper chain until it finds an Activity, stopping
                        // at a non-wrapper context or a null base context.
                        while (true) {
                            if (context is Activity) {
                                activity = context
                                break
                            } else if (context is ContextWrapper) {
                                context = context.baseContext ?: break
                            } else {
                                break
                            }
                        }

                        // Prepare the options for the shared element transition
                        val options: Bundle? = activity?.let {
                            // Transition options exist only when an Activity was found; without
                            // one, the non-null assertion below throws into the catch.
                            ActivityOptions.makeSceneTransitionAnimation(it).toBundle()
                        }
                        // Create and start the NtvStoryAdActivity
                        val intent = Intent(activity, NtvStoryAdActivity::class.java)
                        intent.putExtra("ntvStoryData", data.genericHtmlContent)
                        // The ad's hash code goes to the story activity as a key next to the HTML
                        // payload.
                        intent.putExtra("ntvStoryKey", data.hashCode())

                        // Start the activity with shared element transition options
                        activity!!.startActivity(intent, options)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // The failure is stashed for error reporting under a fixed label and also logged.
                val error = CoreCompositeError(e, "NativeAdInjector clickHandler")
                CoreErrorReporting.stashError(error)
                Log.error("NativeAdInjector failed handle click", e)
            }

        }
    }
}
