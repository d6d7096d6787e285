package net.sydalor.android.toolbar

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import mnn.Android.R

/**
 * The article toolbar's menu on narrow screens (R.id.section_overflow): the more button opens a
 * menu with the comments item (when commenting is on) and the bookmark item, whose icon shows
 * whether the page is bookmarked. Written from its caller, as the tree's version
 * (sections/ArticleToolbar.ActionBar with sections/DropdownMenuContent) stays out.
 */
@Composable
fun HandleCommentsState(
    expanded: MutableState<Boolean>,
    commentsEnabled: Boolean,
    bookmarked: Boolean,
    onMoreMenu: () -> Unit,
    onComments: () -> Unit,
    onBookmark: () -> Unit,
    modifier: Modifier?,
) {
    IconButton(onClick = { onMoreMenu(); expanded.value = true }, modifier = modifier ?: Modifier) {
        Icon(painterResource(R.drawable.ic_more), null)
    }
    DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
        if (commentsEnabled) {
            DropdownMenuItem(
                text = { Text(stringResource(R.string.section_menu_comments)) },
                onClick = { expanded.value = false; onComments() }
            )
        }
        DropdownMenuItem(
            text = { Text(stringResource(R.string.section_menu_bookmark)) },
            leadingIcon = { Icon(painterResource(if (bookmarked) R.drawable.bookmark_full else R.drawable.bookmark_empty), null) },
            onClick = { expanded.value = false; onBookmark() }
        )
    }
}
