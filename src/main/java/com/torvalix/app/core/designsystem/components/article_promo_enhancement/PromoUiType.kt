package com.torvalix.app.core.designsystem.components.article_promo_enhancement

/**
 * Defines the UI presentation type for promotional content on the Article page.
 */
enum class PromoUiType {
    /**
     * Use existing promo UI.
     */
    MODULE_FROM_LIST_E,

    /**
     * Enhancement A
     */
    ENHANCEMENT_A,

    /**
     * Enhancement B
     */
    ENHANCEMENT_B,

    /**
     * Enhancement C
     */
    ENHANCEMENT_C,

}
