/*
 * Parcelable image record whose optional metadata wraps a required ApImage, which supplies the URL
 * and dimensions.
 */
package com.torvalix.app.core.common.model.image

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NewsImage(val alt: String? = null, val anchorId: String? = null, val id: String? = null, val apImage: ApImage, val typeId: String? = null) : Parcelable
