/*
 * Send task that issues its request with the PATCH method.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.BaseResponse

abstract class BasePatchTask<T : BaseResponse>(clazz: Class<T>) : BaseSendTask<T>(clazz) {
    override fun getRequestMethod(): String {
        return "PATCH"
    }
}
