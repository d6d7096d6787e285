package com.torvalix.app.core.designsystem.components.bottomsheet.signin.state

/**
 * Represents the state of a username availability check.
 */
enum class UserNameCheckState {
    /** Initial state, no check performed yet */
    IDLE,
    
    /** Check in progress, showing loading indictor */
    LOADING,
    
    /** Username is available for registration */
    AVAILABLE,
    
    /** Username already exists, not available */
    NOT_AVAILABLE,
    
    /** Error occurred during check */
    ERROR;

    /**
     * Returns true if username can be used for registration.
     *
     * Only AVAILABLE state allows proceeding.
     */
    val isAvailable: Boolean
        get() = this == AVAILABLE

    /**
     * Returns true if check is in progress.
     */
    val isLoading: Boolean
        get() = this == LOADING
}
