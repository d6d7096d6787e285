/*
 * An article node that wraps a single AttachmentEnhancementFragment as its only content.
 */
package com.torvalix.app.ui.article.data.model

import com.torvalix.app.fragment.AttachmentEnhancementFragment

class ArticleAttachment(
    val data: AttachmentEnhancementFragment
) : BaseArticleModel()
