// Stand-in for the audience SDK's connectivity provider type (com.welredor.android), which the
// recovered tree lacks: its status values. The provider itself is net.sydalor.android.network2
// .ConnectivityProvider, which reports these statuses.
package com.welredor.android.network

interface NetworkConnectivityProvider {
    enum class Status {
        NOT_CONNECTED,
        WIFI,
        MOBILE
    }
}
