package com.torvalix.app.ui.article.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torvalix.app.core.common.model.article.Article
import net.sydalor.android.bookmarksui.BookmarksViewModel

/**
 * The saved stories screen of [BookmarkListFragment]: the stories the view model holds, newest
 * list first, in the app's night or day colours. The view model is the fragment's own (the
 * compose view's view-model owner is the fragment), so it is the one the fragment refreshes.
 * A tapped story is handed to [onBookmarkItemClick].
 */
@Composable
fun BookmarksRoute(
    darkMode: Boolean,
    viewModel: BookmarksViewModel = viewModel(),
    onBookmarkItemClick: (Article) -> Unit = {},
) {
    val bookmarks by viewModel.bookmarks.collectAsStateWithLifecycle()
    val background = if (darkMode) Color.Black else Color.White
    val foreground = if (darkMode) Color.White else Color.Black
    LazyColumn(modifier = Modifier.fillMaxSize().background(background)) {
        items(bookmarks) { article ->
            Text(
                text = article.title,
                color = foreground,
                modifier = Modifier.fillMaxWidth().clickable { onBookmarkItemClick(article) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )
            HorizontalDivider()
        }
    }
}
