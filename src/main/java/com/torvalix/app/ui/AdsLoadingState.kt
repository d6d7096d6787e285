package com.torvalix.app.ui

/** Where an ad item's banner is (PubmaticBannerItem): asked for, shown, or failed. */
enum class AdsLoadingState {
    LOADING,
    LOADED,
    ERROR,
}
