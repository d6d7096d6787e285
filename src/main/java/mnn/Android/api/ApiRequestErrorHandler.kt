package mnn.Android.api

import java.io.InputStream
import java.io.InputStreamReader
import mnn.Android.api.data.BaseResponse
import si.garratia.inuit.android.serverapi.RequestErrorHandler
import si.garratia.inuit.android.serverapi.Task

class ApiRequestErrorHandler : RequestErrorHandler {

    companion object {
        /**
         * Logs the user out when the server asks, then throws so the caller's task fails with the
         * server response attached.
         */
        fun handleResponse(response: BaseResponse, success: Boolean) {
            if (!success) {
                if (response.force_logout)
                    Repository.logout()

                throw (ApiRequestException(response))
            }
        }
    }

    override fun onRequestException(
        task: Task<*>?,
        responseCode: Int,
        responseHeaders: MutableMap<String, MutableList<String>>?,
        `is`: InputStream?
    ) {
        // The error body is read as a BaseResponse (no body or an empty one as a failed response
        // with the status code alone), so handleResponse always throws here.
        val response = `is`?.let { Repository.dataParser.toObject(InputStreamReader(it), BaseResponse::class.java) }
                ?: BaseResponse(false, status_code = responseCode)
        handleResponse(response, false)
    }

}
