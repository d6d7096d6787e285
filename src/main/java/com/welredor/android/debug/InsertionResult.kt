/*
 * Outcome of an insertion: either success, or the item had already expired.
 */
package com.welredor.android.debug

enum class InsertionResult {
    Success,
    AlreadyExpired
}
