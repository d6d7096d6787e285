package net.sydalor.sdk.injectable

/**
 * Each ad type maps to one of these through NtvInjectorService.toInjectableType. No ad type maps
 * to LANDING_PAGE, and NO_FILL maps to no type.
 */
enum class NtvInjectableType {

    /**
     * Represents an injectable containing native content (e.g. image, copy etc).
     * This can be a complete native ad or native story (e.g. [NtvNativeAdInjectable])
     */
    NATIVE,

    /**
     * Represents an injectable containing a video ad that plays in-feed, either click-to-play
     * or scroll-to-play
     */
    VIDEO,

    /**
     * Represents a standard display ad
     */
    STANDARD_DISPLAY,

    /**
     * Represents an injectable containing a landing page
     */
    LANDING_PAGE
}
