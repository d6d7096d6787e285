/*
 * Serializable settings stored under short serialized names; decoding requires only the first
 * list.
 */
package com.sydalor.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoTrackingProperties(
    @SerialName("first")
    val firstParty: List<Int>,
    @SerialName("third")
    val thirdParty: String? = null,
    @SerialName("qs")
    val queryString: String? = null,
    @SerialName("freq")
    val frequency: Int = 0,
)
