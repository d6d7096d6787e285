package com.torvalix.app.ui.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.core.common.section.SectionTopicV2

import mnn.Android.R
import net.sydalor.android.news.SectionsHeaderUi
import net.sydalor.android.sections.SectionsLoaded
import net.sydalor.android.sections.SectionsSearchResults
import net.sydalor.android.sections.SectionsViewModel

/** A tap on the sections screen that leaves the topic tree: the fragment navigates for it. */
sealed class SectionAction {
    /** A section header; id is the section's path. */
    data class SectionTap(val id: String) : SectionAction()

    /** One of a section's top stories; id is the story's url. */
    data class TopStoryTap(val id: String) : SectionAction()

    /** The "All topics" row: raises the trigger that shows the bottom sheet. */
    object ShowAllTopicsBottomSheet : SectionAction()
}

/** A tap on a topic, in the list or in the all-topics sheet. */
sealed class SectionTopicAction {
    /** A topic; parentTopicTitle is the title of the section it sits under, null at the top. */
    data class TopicTap(val topic: SectionTopicV2, val parentTopicTitle: String?) : SectionTopicAction()

    /** A section's "See all" link. */
    data class SeeAllTap(
        val id: String,
        val title: String,
        val graphqlQueryType: GraphqlQueryType,
    ) : SectionTopicAction()
}

/**
 * The sections tab: the header (SECTIONS and its Edit action, which opens the section edit
 * screen), the local news row, then each section of the view model's state with its sub-topics,
 * its top stories and a "See all" link, then an "All topics" row. The bottom sheet lists every topic while
 * [showAllTopicsBottomSheetTrigger] is up and lowers it when dismissed or when a topic is picked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SectionTopicsFragmentComposable(
    viewModel: SectionsViewModel,
    showAllTopicsBottomSheetTrigger: MutableState<Boolean>,
    onSectionAction: (SectionAction) -> Unit,
    onTopicAction: (SectionTopicAction) -> Unit,
    isDarkModeState: Boolean,
    onEditClick: () -> Unit,
    onLocalNewsClick: () -> Unit,
) {
    val state by viewModel.state.collectAsState()
    val background = if (isDarkModeState) Color.Black else Color.White
    val textColor = if (isDarkModeState) Color.White else Color.Black
    // Search results are shown the same way as the loaded sections.
    val sections: List<SectionTopicV2>? = when (val current = state) {
        is SectionsLoaded -> current.sections
        is SectionsSearchResults -> current.results
        else -> null
    }

    Column(modifier = Modifier.fillMaxSize().background(background)) {
        SectionsHeaderUi.SectionsHeader(false, onEditClick, {}, null, currentComposer, 0)
        Box(modifier = Modifier.fillMaxSize()) {
            if (sections == null) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    item {
                        TopicRow(stringResource(R.string.sections_title_local_news), textColor, FontWeight.Bold, onLocalNewsClick)
                        HorizontalDivider(color = textColor.copy(alpha = 0.2f))
                    }
                    items(sections) { section ->
                        SectionBlock(section, textColor, onSectionAction, onTopicAction)
                    }
                    item {
                        Text(
                            text = "All topics",
                            color = textColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onSectionAction(SectionAction.ShowAllTopicsBottomSheet) }
                                .padding(16.dp),
                        )
                    }
                }
            }
        }
    }

    if (showAllTopicsBottomSheetTrigger.value) {
        ModalBottomSheet(
            onDismissRequest = { showAllTopicsBottomSheetTrigger.value = false },
            containerColor = background,
        ) {
            LazyColumn {
                items(sections.orEmpty()) { section ->
                    TopicRow(section.title, textColor, FontWeight.Bold) {
                        showAllTopicsBottomSheetTrigger.value = false
                        onTopicAction(SectionTopicAction.TopicTap(section, null))
                    }
                    section.subData.forEach { topic ->
                        TopicRow(topic.title, textColor, FontWeight.Normal) {
                            showAllTopicsBottomSheetTrigger.value = false
                            onTopicAction(SectionTopicAction.TopicTap(topic, section.title))
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun SectionBlock(
    section: SectionTopicV2,
    textColor: Color,
    onSectionAction: (SectionAction) -> Unit,
    onTopicAction: (SectionTopicAction) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = section.title,
            color = textColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onSectionAction(SectionAction.SectionTap(section.graphqlPath)) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
        )
        section.subData.forEach { topic ->
            TopicRow(topic.title, textColor, FontWeight.Normal) {
                onTopicAction(SectionTopicAction.TopicTap(topic, section.title))
            }
        }
        section.topStories.forEach { story ->
            Text(
                text = story.title,
                color = textColor,
                fontSize = 15.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSectionAction(SectionAction.TopStoryTap(story.url)) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            )
        }
        Text(
            text = "See all",
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .clickable {
                    onTopicAction(
                        SectionTopicAction.SeeAllTap(section.graphqlPath, section.title, section.graphqlQueryType)
                    )
                }
                .padding(horizontal = 16.dp, vertical = 8.dp),
        )
        HorizontalDivider(color = textColor.copy(alpha = 0.2f))
    }
}

@Composable
private fun TopicRow(title: String, textColor: Color, weight: FontWeight, onClick: () -> Unit) {
    Text(
        text = title,
        color = textColor,
        fontSize = 16.sp,
        fontWeight = weight,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 10.dp),
    )
}
