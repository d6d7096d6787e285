/*
 * Serializable abstract base extending CoreNativeAdAbstract, adding no members.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
abstract class CoreNativeVideoAdAbstract : CoreNativeAdAbstract() {}
