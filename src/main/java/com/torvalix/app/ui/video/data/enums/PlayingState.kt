/*
 * Names the three states a video can play in: docked, in the feed, fullscreen.
 */
package com.torvalix.app.ui.video.data.enums

enum class PlayingState {
    DOCKED,
    CMS_FEED,
    FULL_SCREEN
}
