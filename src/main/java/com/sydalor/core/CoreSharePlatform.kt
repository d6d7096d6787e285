package com.sydalor.core

/**
 * Represents the supported share platform.
 */
enum class CoreSharePlatform {

    /**
     * The Facebook share platform.
     */
    FACEBOOK,

    /**
     * The Twitter share platform.
     */
    TWITTER,

    /**
     * The LinkedIn share platform.
     */
    LINKEDIN,

    /**
     * Some other share platform.
     */
    OTHER
}
