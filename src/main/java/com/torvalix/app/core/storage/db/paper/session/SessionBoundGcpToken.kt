/*
 * Pairs a GCP token with the session id it belongs to, kept as plain stored data.
 */
package com.torvalix.app.core.storage.db.paper.session

import androidx.annotation.Keep

@Keep
data class SessionBoundGcpToken(
    val sessionId: String,
    val token: String,
)
