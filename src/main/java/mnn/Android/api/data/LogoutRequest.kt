/*
 * Logout body with installationId and refresh, both optional and serialized under those same key
 * names.
 */
package mnn.Android.api.data

import com.google.gson.annotations.SerializedName

class LogoutRequest(
    @SerializedName("installationId")
    val installationId: String? = null,
    @SerializedName("refresh")
    val refresh: String? = null
)
