/*
 * Holds one widget news item whose fields may all be null; @Keep stops code shrinking from
 * removing or renaming the class.
 */
package com.torvalix.app.ui.widgets

import androidx.annotation.Keep
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.core.common.model.image.ApImage

@Keep
data class HomeWidgetNews(
    val headLine: String?,
    val apImage: ApImage?,
    val newsUrl: String?,
    val graphqlQueryType: GraphqlQueryType?,
    val publishedTimestamp: Long?,
)
