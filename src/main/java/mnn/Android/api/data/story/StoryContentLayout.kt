/*
 * Parcelable story layout whose raw type and background strings resolve lazily to enums with
 * fallback defaults.
 */
package mnn.Android.api.data.story

import android.annotation.SuppressLint
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * SuppressLint silences the lint check for a missing CREATOR; Parcelize generates it.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class StoryContentLayout(
    private val type: String? = null,
    private val background: String? = null
) : Parcelable {
    /**
     * Not parcelled, so it is resolved again from the raw string after unparceling.
     */
    @IgnoredOnParcel
    val contentType: StoryLayoutType by lazy { StoryLayoutType.fromValue(type) }
    @IgnoredOnParcel
    val contentBackground: StoryLayoutBackground by lazy { StoryLayoutBackground.fromValue(background) }
}
