package net.sydalor.sdk.injector

import android.view.ViewGroup
import com.sydalor.core.Log
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.injectable.NtvInjectableType
import net.sydalor.sdk.injectable.NtvLandingPageInjectable
import net.sydalor.sdk.injectable.NtvNativeAdInjectable
import net.sydalor.sdk.injectable.NtvStandardDisplayInjectable
import net.sydalor.sdk.injectable.NtvVideoAdInjectable
import net.sydalor.sdk.section.NtvSectionConfig
import java.lang.ref.WeakReference
import java.security.InvalidParameterException
import java.util.LinkedHashMap
import java.util.WeakHashMap

/**
 * Injector service contains a collection of all injectors registered to a section as well as default injectors for ads without a template.
 */
object NtvInjectorService {

    /**
     * This holds a weak reference, so whatever it points to can be garbage collected.
     */
    @JvmField
    var cachedRef: WeakReference<*>? = null

    // contains a mapping between an injector name and injector instance
    @JvmField
    val injectorsByName = LinkedHashMap<String, NtvInjector<*>>()

    // contains mapping from container -> ad data / injected view
    @JvmField
    val adDataByGroup = WeakHashMap<ViewGroup, NtvAdData>()

    /**
     * Returns an [NtvInjectableType] that corresponds to a [NtvAdData.AdType], or null for no fill.
     */
    @JvmStatic
    fun toInjectableType(adType : NtvAdData.AdType): NtvInjectableType? {
        // NATIVE, DISPLAY and STORY all map to the native injectable type. The when is exhaustive,
        // so adding a new AdType forces a decision here.
        return when (adType) {
            NtvAdData.AdType.NATIVE,
            NtvAdData.AdType.DISPLAY,
            NtvAdData.AdType.STORY -> {
                NtvInjectableType.NATIVE
            }

            NtvAdData.AdType.VIDEO_CLICK_TO_PLAY, NtvAdData.AdType.VIDEO_SCROLL_TO_PLAY -> {
                NtvInjectableType.VIDEO
            }

            NtvAdData.AdType.STANDARD_DISPLAY -> {
                NtvInjectableType.STANDARD_DISPLAY
            }

            // NO_FILL has no injectable type. Callers should render nothing for it.
            NtvAdData.AdType.NO_FILL -> {
                null
            }
        }
    }

    /**
     * Creates an injector for the provided injectable class and registers it by name
     */
    @JvmStatic
    internal fun createInjector(injectorImplementation: Class<*>): NtvInjector<*> {
        val className = injectorImplementation.simpleName

        if (className.length > 0) {
            // check implemented subtypes
            val injector =
                if (NtvNativeAdInjectable::class.java.isAssignableFrom(injectorImplementation)) {
                    NtvNativeAdInjector(injectorImplementation)
                } else if (NtvVideoAdInjectable::class.java.isAssignableFrom(injectorImplementation)) {
                    NtvVideoAdInjector(injectorImplementation)
                } else if (NtvStandardDisplayInjectable::class.java.isAssignableFrom(injectorImplementation)) {
                    NtvStandardDisplayAdInjector(injectorImplementation)
                } else if (NtvLandingPageInjectable::class.java.isAssignableFrom(injectorImplementation)) {
                    NtvLandingPageInjector(injectorImplementation)
                } else {
                    // A class that implements none of the supported injectable interfaces is
                    // rejected. getInjectorForTemplateType catches this error and falls back to a
                    // default injector.
                    throw InvalidParameterException("Unsupported class type: $injectorImplementation")
                }

            // Registering again under the same name replaces the earlier injector. LinkedHashMap
            // keeps the first insertion position for that key.
            injectorsByName[className] = injector
            return injector
        }

        throw Exception("Could not get class name from: $injectorImplementation")
    }

    /**
     * Returns an NtvInjector that can produce a view for the given [NtvInjectable]
     *
     * @param injectableType The injectable type
     * @param sectionConfig The section configuration for this section, or null if none exist
     */
    @JvmStatic
    fun getInjectorForTemplateType(
        injectableType: NtvInjectableType,
        sectionConfig: NtvSectionConfig?,
        templateId: Int?
    ): NtvInjector<*>? {
        var injector: NtvInjector<*>? = null

        // A section-registered injectable class takes precedence over the defaults. A new injector
        // is created on every call.
        try {
            // if the section's adapter registered an injectable class, create a new injector for it
            if (sectionConfig?.adapter != null) {
                val adapter = sectionConfig.adapter!!
                val registeredInjectableType = adapter.registerInjectableClassForTemplateType(injectableType, templateId, sectionConfig.sectionId)
                if (registeredInjectableType != null) {
                    injector = createInjector(registeredInjectableType)
                }
            }
            if (injector != null) {
                return injector
            }
        }catch(e: Exception) {
            // Errors from the adapter or from createInjector are logged only, and the default
            // injector is used instead.
            Log.c("getInjectorForTemplateType: ${e.message}")
        }

        // otherwise return the default injector for this type
        return when (injectableType) {
            NtvInjectableType.NATIVE -> nativeAdInjector
            NtvInjectableType.VIDEO -> videoAdInjector
            NtvInjectableType.STANDARD_DISPLAY -> standardDisplayAdInjector
            NtvInjectableType.LANDING_PAGE -> landingPageInjector
        }
    }

    /**
     * Default Native Ad injector. May be replaced at any time
     */
    @JvmField
    var nativeAdInjector: NtvNativeAdInjector<NtvNativeAdInjectable>? = null

    /**
     * Default Display Ad injector. May be replaced at any time
     */
    @JvmField
    var standardDisplayAdInjector: NtvStandardDisplayAdInjector<NtvStandardDisplayInjectable>? = null

    /**
     * Default Video Player Ad Injector
     */
    @JvmField
    var videoAdInjector: NtvVideoAdInjector<NtvVideoAdInjectable>? = null

    /**
     * Default Landing Page Injector
     */
    @JvmField
    var landingPageInjector: NtvLandingPageInjector<NtvLandingPageInjectable>? = null

}
