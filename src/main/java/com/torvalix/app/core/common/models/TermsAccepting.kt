/*
 * Records terms acceptance and when it happened.
 */
package com.torvalix.app.core.common.models

import androidx.annotation.Keep

@Keep
data class TermsAccepting(
    val accepted: Boolean = false,
    val acceptingTimestamp: Long = 0
) {
    /**
     * Reads only accepted; the timestamp plays no part in the answer.
     */
    fun wereTermsAccepted(): Boolean {
        return accepted
    }
}
