package net.sydalor.android.rows

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvalix.app.core.common.model.article.Topic
import net.sydalor.android.alerts.AlertsUiState
import net.sydalor.android.alerts.NewsAlertGroup
import net.sydalor.android.intents.NotificationIntent
import net.sydalor.android.intents.SubscribeTopic
import net.sydalor.android.intents.UnsubscribeTopic

/**
 * The rows of the notification settings list: a labelled switch (the on/off row and each topic),
 * the scrolling list that holds them, and the item content of a group's header and of a topic's row
 * (rows/GroupHeader, rows/TopicRow).
 */

/** A label with a switch at its end; the whole row spans the width. */
@Composable
fun SwitchRow(
    label: String,
    checked: Boolean,
    modifier: Modifier?,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean,
) {
    Row(
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}

/** The scrolling list of the settings' groups and topics. */
@Composable
fun TopicList(modifier: Modifier, content: LazyListScope.() -> Unit) {
    LazyColumn(modifier = modifier, content = content)
}

/** A group's header item content: its name. */
fun groupHeaderContent(group: NewsAlertGroup): @Composable LazyItemScope.() -> Unit = {
    Text(
        text = group.name.orEmpty(),
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 4.dp),
        style = MaterialTheme.typography.titleSmall,
    )
}

/** A topic's item content: its title and a switch for its subscription. */
fun topicRowContent(
    topics: List<*>,
    uiState: AlertsUiState,
    onIntent: Function1<Any?, Any?>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val topic = topics[index] as Topic
    // Topics can be changed only while notifications are on; switching one subscribes to or
    // unsubscribes from it by its reference.
    SwitchRow(
        label = topic.title,
        checked = uiState.alertsOn && topic.subscribed,
        modifier = null,
        onCheckedChange = { on ->
            val intent: NotificationIntent = if (on) SubscribeTopic(topic.reference) else UnsubscribeTopic(topic.reference)
            onIntent.invoke(intent)
        },
        enabled = uiState.alertsOn,
    )
}
