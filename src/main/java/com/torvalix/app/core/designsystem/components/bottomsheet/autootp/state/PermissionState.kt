package com.torvalix.app.core.designsystem.components.bottomsheet.autootp.state

/**
 * Tracks the current state of the SMS permission.
 */
enum class PermissionState {
    /** SMS permission has been granted. */
    GRANTED,
    
    /** SMS permission has been denied. */
    DENIED,
    
    /** Permission state is unknown or not yet checked. */
    UNKNOWN
}
