/*
 * Wraps a typed payload in data beside status, forced-logout flag, status code, message and error
 * explanation, each read from its annotated JSON key.
 */
package mnn.Android.api.data

import com.google.gson.annotations.SerializedName

/**
 * success is read from the JSON key status, not success; data is a var, so it can be replaced
 * after parsing.
 */
data class GenericResponseDto<T>(
    // General Response
    @SerializedName("status")
    val success: Boolean = true,
    @SerializedName("force_logout")
    val force_logout: Boolean = false,
    @SerializedName("status_code")
    val status_code: Int = 200,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("error_explanation")
    val error_explanation: String = "",

    // Data
    @SerializedName("data")
    var data: T? = null
)
