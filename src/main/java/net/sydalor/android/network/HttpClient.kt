package net.sydalor.android.network

import okhttp3.OkHttpClient

/**
 * The application's one HTTP client: the calls made outside Retrofit share its connection pool.
 */
class HttpClient {
    @JvmField
    val client: OkHttpClient = OkHttpClient()
}
