/*
 * Holds a session id, a time as a Long and a view id, all required and non-null.
 */
package com.welredor.android.rhinoengine.data

import net.sydalor.android.nl0.l
import net.sydalor.android.nl0.p

@p(generateAdapter = true)
data class Effects(
    @l(name = "current_session_id")
    val sessionId: String,
    @l(name = "current_time")
    val time: Long,
    @l(name = "current_view_id")
    val viewId: String
)
