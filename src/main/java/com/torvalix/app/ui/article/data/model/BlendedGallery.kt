/*
 * Parcelable article model that holds a titled, anchored list of gallery media; @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.torvalix.app.ui.article.data.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BlendedGallery(
  val anchorId: String,
  val description: String,
  val title: String,
  val medias: List<BlendedGalleryMedia>
) : BaseArticleModel(), Parcelable
