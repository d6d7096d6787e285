package com.torvalix.app.core.designsystem.components.bottomsheet.signin.state

/**
 * Configuration for left side header element.
 */
enum class BottomSheetHeaderLeftConfig {
    /** Show back button in top-left */
    BACK,
    /** Show the logo in top-left */
    AP,
    /** No left element shown */
    NONE,
}
