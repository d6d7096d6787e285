package com.torvalix.app.models

/**
 * Posted on the event bus to select a bottom-navigation tab; [direction] is the tab's menu item id.
 */
class NavState(
    val direction: Int
)
