/*
 * Gson maps snake_case JSON keys onto a token, a refresh value and two expiry integers, each
 * nullable and null by default.
 */
package mnn.Android.api.data

import com.google.gson.annotations.SerializedName

data class AccessTokenDTO(
    @SerializedName("access_expire")
    var accessExpire: Int? = null,
    @SerializedName("refresh")
    var refresh: String? = null,
    @SerializedName("refresh_expire")
    var refreshExpire: Int? = null,
    @SerializedName("token")
    var token: String? = null
)
