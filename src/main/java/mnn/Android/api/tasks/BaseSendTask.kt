/*
 * Shared base for tasks that send a body: a subclass supplies an object through getBodyObject,
 * which Repository.dataParser turns into a string sent as JSON. Like the GET base, it adds
 * Repository headers, prefers the user cache group, and after parsing stamps the URL and hands the
 * response to the error handler.
 */
package mnn.Android.api.tasks

import java.io.InputStream
import java.net.HttpURLConnection

import mnn.Android.api.ApiRequestErrorHandler
import mnn.Android.api.Repository
import mnn.Android.api.data.BaseResponse

import si.garratia.inuit.android.serverapi.SendTask

abstract class BaseSendTask<T : BaseResponse>(clazz: Class<T>) : SendTask<T>(clazz) {

    /**
     * Read once at construction; useUserCacheGroup always returns true, so Repository is always
     * asked.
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

    override fun getContentType(): String {
        return "application/json"
    }

    /**
     * A null body object gives a null body, and nothing is serialized.
     */
    override fun getBody(): String? {
        return getBodyObject()?.let {
            Repository.dataParser.toString(it)
        }
    }

    /**
     * Override to supply the request payload; by default no payload is sent.
     */
    protected open fun getBodyObject(): Any? {
        return null
    }

    override fun getCacheGroup(): String {
        return userCacheGroup ?: super.getCacheGroup()
    }

    override fun setupUrlConnection(connection: HttpURLConnection?) {
        Repository.enrichRequestHeaders(connection)
        super.setupUrlConnection(connection)
    }

    /**
     * createUrl runs again after parsing, so it must return the same URL that was used for the
     * request.
     */
    override fun parse(stream: InputStream?): T {
        return (super.parse(stream) as BaseResponse).apply {
            url = createUrl()
            ApiRequestErrorHandler.handleResponse(this, success)
        } as T
    }
}
