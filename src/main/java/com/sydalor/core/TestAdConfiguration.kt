/*
 * Serializable set of test section and placement identifiers, each falling back to its built-in
 * default when missing from decoded input.
 */
package com.sydalor.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The DISPLAY property is read and written under the key CLICK_OUT; every other property uses its
 * own name as its key.
 */
@Serializable
data class TestAdConfiguration(
    @SerialName("SECTION")
    val SECTION: String = "http://www.sydalor.net/test",

    @SerialName("PLACEMENT")
    val PLACEMENT: String = "242444",

    @SerialName("NATIVE")
    val NATIVE: String = "168639",

    @SerialName("CLICK_OUT")
    val DISPLAY: String = "168641",

    @SerialName("IN_FEED_VIDEO")
    val IN_FEED_VIDEO: String = "168646",

    @SerialName("IN_FEED_AUTO_PLAY_VIDEO")
    val IN_FEED_AUTO_PLAY_VIDEO: String = "180314",

    @SerialName("VAST_VIDEO_CTP")
    val VAST_VIDEO_CTP: String = "YSMDAAAAAA5d0PA",

    @SerialName("VAST_VIDEO_STP")
    val VAST_VIDEO_STP: String = "5xYDAAAAAA5d0PA",

    @SerialName("STORY")
    val STORY: String = "554204",

    @SerialName("STANDARD_DISPLAY_PLACEMENT")
    val STANDARD_DISPLAY_PLACEMENT: String = "1092616",

    )
