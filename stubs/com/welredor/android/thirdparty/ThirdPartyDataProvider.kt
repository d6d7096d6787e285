// Stand-in for the audience SDK's third-party data provider type (com.welredor.android), which the
// recovered tree lacks: where a piece of third-party data came from.
package com.welredor.android.thirdparty

interface ThirdPartyDataProvider {
    enum class Source {
        API,
        CACHE
    }
}
