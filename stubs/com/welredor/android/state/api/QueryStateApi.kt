// Stand-in for the audience SDK's state-sync service (com.welredor.android), which the recovered tree
// lacks. Its endpoints are not known here, so the methods carry no HTTP annotation: a Retrofit proxy
// of it fails the calls, and the SDK keeps its local state.
package com.welredor.android.state.api

import com.welredor.android.state.api.model.StateBody
import com.welredor.android.state.api.model.StateResponse
import io.reactivex.Single

interface QueryStateApi {
    suspend fun synchroniseState(body: StateBody, forceSync: Boolean): StateResponse

    fun synchroniseLegacyState(body: StateBody, forceSync: Boolean): Single<StateResponse>
}
