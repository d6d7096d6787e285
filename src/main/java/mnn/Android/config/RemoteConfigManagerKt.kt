/*
 * Remote Config key read by RemoteConfigManager for the ad variant.
 */
@file:JvmName("RemoteConfigManagerKt")

package mnn.Android.config

const val AD_VARIANT_KEY = "ad_variant"
