/*
 * Wraps one optional refresh token, serialized by Gson under key "refresh".
 */
package mnn.Android.api.data

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(@SerializedName("refresh") val refresh: String? = null)
