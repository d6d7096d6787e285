// Stand-in for the audience SDK's state-sync request body (com.welredor.android), which the
// recovered tree lacks: the user id, the version tag, the query id and the last state version sent.
package com.welredor.android.state.api.model

class StateBody(
    @JvmField val a: String?,
    @JvmField val b: String?,
    @JvmField val c: String?,
    @JvmField val d: Long,
)
