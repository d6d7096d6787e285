package com.torvalix.app.core.designsystem.components.bottomsheet.signin.state

/**
 * Configuration for right side header element.
 */
enum class BottomSheetHeaderRightConfig {
    /** Show X (close) button in top-right */
    X,
    /** No right element shown */
    NONE,
}
