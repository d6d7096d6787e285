package net.sydalor.android.homewidget

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.ui.widgets.HomeWidgetNews
import kotlinx.coroutines.flow.Flow
import net.sydalor.android.mappers.ArticleMappers

/**
 * The top-news widget's content: the topic's title over its stories on a black background; a tap
 * on a story opens it in the app. Follows [states] from [initialState] on.
 */
@Composable
fun TopNewsContent(
    states: Flow<TopStoriesWidgetState>,
    initialState: TopStoriesWidgetState,
    context: Context,
    widget: TopNewsWidget,
    widgetId: Int,
) {
    val state by states.collectAsState(initialState)
    val stories = state.stories.filterIsInstance<HomeWidgetNews>()
    Column(
        modifier = GlanceModifier.fillMaxSize().background(Color(0xFF000000)).padding(16.dp)
    ) {
        Text(
            text = state.topic.title,
            style = TextStyle(color = ColorProvider(Color.White), fontSize = 18.sp, fontWeight = FontWeight.Bold),
        )
        Spacer(GlanceModifier.height(12.dp))
        LazyColumn(modifier = GlanceModifier.fillMaxWidth()) {
            // Each story on its own light card, 8 dp apart, padded 10 dp; the headline is 13sp bold
            // black on at most three lines. (The card's time label, ButtonRenderer's relative time,
            // is not drawn while ButtonRenderer is out of the build.)
            items(stories) { news ->
                Column(modifier = GlanceModifier.fillMaxWidth().padding(bottom = 8.dp)) {
                    Column(
                        modifier = GlanceModifier.fillMaxWidth().background(Color.White).padding(10.dp)
                            .clickable(actionStartActivity(storyIntent(context, state.topic, news, widgetId)))
                    ) {
                        Text(
                            text = news.headLine.orEmpty(),
                            style = TextStyle(color = ColorProvider(Color.Black), fontSize = 13.sp, fontWeight = FontWeight.Bold),
                            maxLines = 3,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Opens a tapped story in the app's launcher activity (the main activity), marked as opened from
 * the widget, with the widget's topic for its analytics and what the article screen needs.
 */
internal fun storyIntent(context: Context, topic: WidgetTopic, news: HomeWidgetNews, widgetId: Int): Intent {
    val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
    val queryType = news.graphqlQueryType?.value ?: GraphqlQueryType.UNKNOWN.value
    // FLAG_ACTIVITY_NEW_TASK: the widget starts it from outside any activity.
    return launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .putExtra("opened_from_widget", true)
        .putExtra("widget_id", widgetId)
        .putExtra("widget_topic", topic.title)
        .putExtra("title", news.headLine)
        .putExtra("url", news.newsUrl)
        .putExtra("apImage", news.apImage)
        .putExtra("graphqlQueryType", queryType)
        .putExtra("bookmarked", ArticleMappers.mapper.isBookmarked(news.newsUrl))
}
