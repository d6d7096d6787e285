/*
 * Parcelable top-story entry for a section; every field defaults to empty text or false.
 */
package com.torvalix.app.core.common.section

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SectionTopStoryV2(
    val title: String = "",
    val url: String = "",
    val imageUrl: String = "",
    val description: String = "",
    val isLiveBlog: Boolean = false,
) : Parcelable
