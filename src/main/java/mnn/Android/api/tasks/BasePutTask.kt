/*
 * Send task that issues its request with the PUT method.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.BaseResponse

abstract class BasePutTask<T : BaseResponse>(clazz: Class<T>) : BaseSendTask<T>(clazz) {
    override fun getRequestMethod(): String {
        return "PUT"
    }
}
