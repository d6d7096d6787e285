/*
 * Shared base for GET tasks that builds URLs through Repository and adds Repository headers before
 * the library sets up the connection. After parsing, it stamps the response with its URL and
 * passes it to the error handler.
 */
package mnn.Android.api.tasks

import java.io.InputStream
import java.net.HttpURLConnection

import mnn.Android.api.ApiRequestErrorHandler
import mnn.Android.api.Repository
import mnn.Android.api.data.BaseResponse

import si.garratia.inuit.android.serverapi.GetTask

abstract class BaseGetTask<T : BaseResponse>(clazz: Class<T>) : GetTask<T>(clazz) {

    /**
     * Read once at construction, and useUserCacheGroup always returns true here, so Repository is
     * always asked for the group.
     */
    private val userCacheGroup = if (useUserCacheGroup()) Repository.getUserCacheGroup() else null

    protected fun useUserCacheGroup(): Boolean {
        return true
    }

    protected fun createAPIEndpointUrl(endpoint: String): String {
        return Repository.createAPIEndpointUrl(endpoint)
    }

    protected fun createStorageEndpointUrl(endpoint: String): String {
        return Repository.createStorageEndpointUrl(endpoint)
    }

    override fun getCacheGroup(): String {
        // A null user group falls back to the library default.
        return userCacheGroup ?: super.getCacheGroup()
    }

    override fun setupUrlConnection(connection: HttpURLConnection?) {
        Repository.enrichRequestHeaders(connection)
        super.setupUrlConnection(connection)
    }

    override fun parse(stream: InputStream?): T {
        // createUrl runs a second time here, so subclasses must build the same URL on every call.
        return (super.parse(stream) as BaseResponse).apply {
            url = createUrl()
            ApiRequestErrorHandler.handleResponse(this, success)
        } as T
    }
}
