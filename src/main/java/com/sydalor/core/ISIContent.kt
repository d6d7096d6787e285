/*
 * Serializable wrapper holding one required content string.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
data class ISIContent(val content: String)
