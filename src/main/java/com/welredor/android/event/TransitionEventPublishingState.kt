/*
 * A two-state switch that turns transition event publishing off or on.
 */
package com.welredor.android.event

internal enum class TransitionEventPublishingState {
    DISABLED,
    ENABLED
}
