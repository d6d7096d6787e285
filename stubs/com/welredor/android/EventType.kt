// Stand-in for the audience SDK's event delivery type (com.welredor.android), which the recovered
// tree lacks: the value its callers pass.
package com.welredor.android

enum class EventType {
    EDGE_ONLY
}
