package com.torvalix.app.core.designsystem.components.bottomsheet.signin.state

/**
 * Configuration for bottom sheet header display.
 * 
 * Defines which header elements should be shown on specific screens.
 */
enum class BottomSheetHeaderConfig {
    /** Show back button in top-left */
    BACK,
    /** Show the logo in top-left */
    AP,
    /** No header elements shown */
    NONE,
}
