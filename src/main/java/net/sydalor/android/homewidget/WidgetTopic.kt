package net.sydalor.android.homewidget

import androidx.annotation.Keep
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType

/**
 * The topic a home widget shows: its title, the page path its news is fetched from and stored
 * under, and the page's query type. Stored as JSON per widget id ("widget_topic_<id>"), so Keep
 * holds the field names.
 */
@Keep
data class WidgetTopic(
    val title: String,
    val url: String,
    val graphqlQueryType: GraphqlQueryType?,
)
