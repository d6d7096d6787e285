/*
 * Nests a nullable AdAppSettings, null by default, inside a BaseResponse.
 */
package mnn.Android.api.data

data class AdAppSettingsAndroid(
    val android: AdAppSettings? = null
) : BaseResponse()
