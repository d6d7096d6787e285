/*
 * Holds autoplay settings decoded by kotlinx.serialization; every field except onVideoEnd, which
 * defaults to 1, must appear.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
data class AutoplaySettings ( 
  val minViewableArea: Float,
  val minViewableAreaTime: Float,
  val onVideoEnd: Int = 1,
  val outOfScreenViewableArea: Float,
  val onOutOfScreen: VideoOutOfScreenAction,
  val onClickAction: VideoOnClickAction,
  val isLegacy: Boolean,
  val type: Float,
)
