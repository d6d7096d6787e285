/*
 * Gallery model whose Parcel code is generated by Parcelize. Each media entry must itself be
 * Parcelable, which BlendedGalleryMedia requires.
 */
package com.torvalix.app.core.common.model.article

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BlendedGallery(
    val anchorId: String,
    val description: String,
    val title: String,
    val medias: List<BlendedGalleryMedia>,
) : BaseArticleModel()
