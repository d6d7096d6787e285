package com.torvalix.app.ui.widgets

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.torvalix.app.core.common.section.SectionTopicV2
import kotlinx.coroutines.launch
import net.sydalor.android.continuations3.runWidgetTopics
import net.sydalor.android.sections.TopicsViewModel

/**
 * The widget's topic sheet: the app's sections and their topics from [viewModel]; picking one
 * stores it as the topic of widget [appWidgetId] and closes the activity with success
 * (runWidgetTopics); dismissing the sheet closes it, leaving the cancel result.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeWidgetTopicSelectionScreen(viewModel: TopicsViewModel, appWidgetId: Int) {
    val activity = LocalContext.current as HomeWidgetTopicSelectionActivity
    val lifecycleOwner = LocalLifecycleOwner.current
    var topics by remember { mutableStateOf<Map<String, Any?>>(emptyMap()) }
    // The app's navigation topics: cached ones at once, else fetched.
    LaunchedEffect(viewModel) { TopicsViewModel.loadTopics(viewModel, activity.accountId) }
    DisposableEffect(viewModel, lifecycleOwner) {
        val observer = Observer<Map<String, Any?>> { topics = it }
        viewModel.topics.observe(lifecycleOwner, observer)
        onDispose { viewModel.topics.removeObserver(observer) }
    }
    // Each section is offered, followed by its own topics.
    val choices = topics.values.filterIsInstance<SectionTopicV2>()
        .flatMap { section -> listOf(section) + section.subData }
        .filter { it.graphqlPath.isNotEmpty() }
    ModalBottomSheet(
        onDismissRequest = { activity.finish() },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
    ) {
        LazyColumn {
            items(choices) { topic ->
                Text(
                    text = topic.title,
                    modifier = Modifier.fillMaxWidth()
                        .clickable { activity.lifecycleScope.launch { runWidgetTopics(activity, topic) } }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                )
            }
        }
    }
}
