/*
 * Names two states, idle and timed out, and neither carries any data.
 */
package com.welredor.android.internal

enum class PendingWorkStatus {
    IDLE,
    TIMED_OUT
}
