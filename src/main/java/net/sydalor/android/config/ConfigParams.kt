/*
 * Bundles three optional string values, each null unless passed in; as a data class it compares by
 * value.
 */
package net.sydalor.android.config

data class ConfigParams(val apiKey: String? = null, val token: String? = null, val appId: String? = null)
