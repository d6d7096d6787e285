package net.sydalor.android.topics

import com.torvalix.app.core.common.model.article.Topics

/**
 * The topics row at the foot of an article: the subtitle shown over it, the link to more topics,
 * and the topics themselves.
 */
data class TopicsData(
    val subtitle: String?,
    val moreUrl: String?,
    val topics: Topics
)
