/*
 * Gson maps JSON keys "access" and "refresh" onto two token strings.
 */
package mnn.Android.api.data

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("access")
    val access: String,

    @SerializedName("refresh")
    val refresh: String
)
