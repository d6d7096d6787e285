/*
 * Shared response status fields, which default to a successful result with code 200.
 */
package mnn.Android.api.data

open class BaseResponse (
    val success: Boolean = true,
    val force_logout: Boolean = false,
    val status_code : Int = 200,
    val message: String = "",
    val error_explanation: String = ""
) {
    /**
     * Not a constructor parameter, so it is assigned after construction.
     */
    var url: String = ""
}
