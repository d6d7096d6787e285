/*
 * Send task that issues its request with the POST method.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.BaseResponse

abstract class BasePostTask<T : BaseResponse>(clazz: Class<T>) : BaseSendTask<T>(clazz) {

    override fun getRequestMethod(): String {
        return "POST"
    }
}
