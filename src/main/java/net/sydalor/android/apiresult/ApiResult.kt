package net.sydalor.android.apiresult

/**
 * The outcome of an account service call: [Success] with the response body, or [Failure].
 */
sealed class ApiResult<out T>

class Success<out T>(val data: T) : ApiResult<T>()

class Failure(val error: Throwable? = null) : ApiResult<Nothing>()
