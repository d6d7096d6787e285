/*
 * Lead item for an article that wraps one VideoModel and extends BaseLeadType rather than serving
 * as a body block.
 */
package com.torvalix.app.ui.article.data.model

import com.torvalix.app.ui.video.data.models.VideoModel

class ArticleVideoLead(
    val videoModel: VideoModel
) : BaseLeadType()
