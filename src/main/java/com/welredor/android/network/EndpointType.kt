/*
 * Lists three endpoint kinds, each fixing four flags: CDN is cached and overrides the cache
 * header, API uses the API URL uncached with metrics, and CACHED_API adds caching to API.
 */
package com.welredor.android.network

internal enum class EndpointType(
    val apiUrl: Boolean,
    val cached: Boolean,
    val overrideCacheHeader: Boolean,
    val interceptMetrics: Boolean
) {
    CDN(apiUrl = false, cached = true, overrideCacheHeader = true, interceptMetrics = false),
    API(apiUrl = true, cached = false, overrideCacheHeader = false, interceptMetrics = true),
    CACHED_API(apiUrl = true, cached = true, overrideCacheHeader = false, interceptMetrics = true);
}
