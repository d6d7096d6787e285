/*
 * Throwable that carries the server's error BaseResponse to catching callers.
 */
package mnn.Android.api

import mnn.Android.api.data.BaseResponse

class ApiRequestException(val response: BaseResponse) : Throwable()
