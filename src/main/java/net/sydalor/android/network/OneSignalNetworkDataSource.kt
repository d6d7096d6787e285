package net.sydalor.android.network

import retrofit2.Retrofit

/**
 * The push-notification service's network side, reached through the application's Retrofit
 * instance.
 */
class OneSignalNetworkDataSource(@JvmField val retrofit: Retrofit)
