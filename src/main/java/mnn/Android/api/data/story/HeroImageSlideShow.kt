/*
 * Parcelable slideshow model with separate media lists for default and mobile display, plus a
 * name, an id and fade and total durations; every field is nullable and defaults to null.
 */
package mnn.Android.api.data.story

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class HeroImageSlideShow(
        val fadeDuration: Float? = null,
        val name: String? = null,
        val media: ArrayList<StoryMedia>? = null,
        val mobileMedia: ArrayList<StoryMedia>? = null,
        val duration: Float? = null,
        val id: String? = null
) : Parcelable
