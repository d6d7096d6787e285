// The native-ad SDK's ad holder contract, which no file of the tree holds: what the SDK's cache and
// sections ask of an ad they keep (net.sydalor.sdk.NtvAdData implements it).
package com.sydalor.core

interface CoreAdDataWrapper {
    var coreAdData: CoreAdData?

    fun isAdContentAvailable(): Boolean

    fun isInvalid(): Boolean

    fun isPlaceholder(): Boolean

    fun setPlaceholder(placeholder: Boolean)

    fun cleanup()
}
