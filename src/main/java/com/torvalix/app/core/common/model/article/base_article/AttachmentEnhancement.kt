/*
 * Holds the nullable display and link details for one attachment, and is parcelable so instances
 * can travel in Android bundles or intents.
 */
package com.torvalix.app.core.common.model.article.base_article

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AttachmentEnhancement(
    val description: String?,
    val fileName: String?,
    val fileSize: String?,
    val fileTypeDisplayName: String?,
    val iconType: String?,
    val mimeType: String?,
    val target: String?,
    val title: String?,
    val url: String?,
) : Parcelable
