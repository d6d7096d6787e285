package com.uber.rxdogtag

import com.torvalix.app.core.common.model.article.ArticleGalleryPaperDto
import com.torvalix.app.core.common.model.article.BaseLeadType

/**
 * The stored (paper DTO) form of a lead back to its model form: a gallery DTO becomes an
 * ArticleGallery again, every other lead is kept as it is (the reverse of
 * KitchenSinkData.toKitchenSinkDataPaperDto).
 */
fun BaseLeadType.N(): BaseLeadType = when (this) {
    is ArticleGalleryPaperDto -> toArticleGallery()
    else -> this
}
