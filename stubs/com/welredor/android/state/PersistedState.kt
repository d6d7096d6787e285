// Stand-in for the audience SDK's last-sent state model (com.welredor.android), which the recovered
// tree lacks, under the SDK's field names: a_4 the user id, b the state version the server last
// answered with, c the query states that were sent.
package com.welredor.android.state

import net.sydalor.android.queryengine.QueryStatesBase

class PersistedState(
    @JvmField val a_4: String,
    @JvmField val b: Long,
    @JvmField val c: QueryStatesBase,
)
