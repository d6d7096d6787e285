/*
 * Article body block that embeds a VideoModel, with a thumbnail image that may be absent.
 */
package com.torvalix.app.ui.article.data.model

import com.torvalix.app.ui.video.data.models.VideoModel

class ArticleVideoEnhancement(
    val videoModel: VideoModel,
    val thumbnail: ArticleImage?
): BaseArticleModel()
