/*
 * Carries ad and app settings along with the inherited BaseResponse status fields.
 */
package mnn.Android.api.data

/**
 * Every field is nullable and defaults to null.
 */
data class AdAppSettingsResponse(
    val mobileAdAppSettings: AdAppSettingsAndroid? = null,
    val jwPlayerId: String? = null,
    val xViewsForFirstAD: Int? = null,
    val enableTodayInHistory: Boolean? = null,
    val yViewsForSecondAD: Int? = null,
    val mobileAutoplayTopNewsVideo: Boolean? = null,
    val comscore: Boolean? = null
) : BaseResponse()
