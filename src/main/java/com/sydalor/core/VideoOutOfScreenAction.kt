/*
 * Video out-of-screen actions serialize as numeric string codes, not names.
 */
package com.sydalor.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VideoOutOfScreenAction {
    @SerialName("1") PAUSE,
    @SerialName("2") RESTART,
    @SerialName("3") CONTINUE
}
