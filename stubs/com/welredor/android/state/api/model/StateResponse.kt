// Stand-in for the audience SDK's state-sync answer (com.welredor.android), which the recovered tree
// lacks: b the state version the server holds.
package com.welredor.android.state.api.model

class StateResponse(
    @JvmField val b: Long,
)
