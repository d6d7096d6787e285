/*
 * Three filter scopes; the empty companion lets extensions add static-style members.
 */
package com.sydalor.core

enum class CoreAdFilterType {
    ADVERTISER,
    CAMPAIGN,
    AD;

    companion object
}
