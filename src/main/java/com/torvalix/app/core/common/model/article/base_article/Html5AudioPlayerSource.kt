/*
 * Holds one audio source's nullable address and type, and is parcelable; @Keep stops code
 * shrinkers from removing or renaming the class.
 */
package com.torvalix.app.core.common.model.article.base_article

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Html5AudioPlayerSource(
    val src: String?,
    val type: String?
): Parcelable
