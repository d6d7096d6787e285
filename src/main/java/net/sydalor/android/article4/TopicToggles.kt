@file:JvmName("TopicToggles")

package net.sydalor.android.article4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import net.sydalor.android.pushalerts.PushAlertUpdater
import net.sydalor.android.pushalerts.PushAlertsViewModel
import net.sydalor.android.rows.SwitchRow
import net.sydalor.android.topics.TopicsData

/**
 * The article's topics as push-alert toggles (ArticlePullQuoteItem, kind 2): the subtitle, then a
 * switch a topic, on while the topic is among the view model's subscribed topics; switching runs
 * PushAlertUpdater (0 subscribes, 1 unsubscribes) in the view model's scope.
 */
@Composable
fun TopicToggles(data: TopicsData) {
    val viewModel: PushAlertsViewModel = viewModel()
    val state by viewModel.readOnlyState.collectAsState()
    Column(Modifier.fillMaxWidth()) {
        data.subtitle?.let {
            Text(it, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleSmall)
        }
        for (topic in data.topics.topics) {
            SwitchRow(topic.title, topic.reference in state.subscribedTopics, null, { on ->
                viewModel.viewModelScope.launch {
                    PushAlertUpdater(viewModel, topic.reference, null, null, if (on) 0 else 1).run()
                }
            }, true)
        }
    }
}
