/*
 * Draws two pieces of live blog UI with Compose Material3: the header of one post and a standalone
 * tab row. Both draw tabs the same way, with each tab's name as clickable text that is bold when
 * selected and passes the tab to the click callback. The post header stacks, from top to bottom,
 * optional tabs, a row with the relative posted time and a share button, an optional headline, and
 * then either clickable author names or a plain byline. Neither function holds state: everything
 * comes from the arguments, and every tap goes out through a callback. JvmName sets the Java class
 * that holds these functions to PostItemViews.
 */
@file:JvmName("PostItemViews")

package net.sydalor.android.liveblog2

import android.text.format.DateUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torvalix.app.core.common.model.article.ArticleAuthor
import com.torvalix.app.core.common.model.liveblog.post.PostItemData
import com.torvalix.app.core.common.model.liveblog.tabs.TabItemData
import mnn.Android.R

/**
 * The header of one live blog post (LiveBlogHeaderContent, index 1): the post's tabs when
 * [showTab] (a tap is [onTabClicked]), the time it was posted, its headline, its authors (a tap
 * on a name is [onAuthorClicked]) and a share button ([onShareClicked] with the post).
 */
@Composable
fun PostItemView(
    post: PostItemData,
    modifier: Modifier?,
    showTab: Boolean,
    onShareClicked: (PostItemData?) -> Unit,
    onTabClicked: (TabItemData) -> Unit,
    onAuthorClicked: (ArticleAuthor) -> Unit,
) {
    // A null modifier falls back to the empty Modifier, so the full width and the 16dp by 8dp
    // padding apply either way.
    Column((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        val tabs = post.tabs
        // Tabs are drawn only when showTab is set and the list is neither null nor empty;
        // otherwise the header starts with the time row.
        if (showTab && !tabs.isNullOrEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                for (tab in tabs) {
                    Text(
                        tab.name,
                        Modifier.clickable { onTabClicked(tab) },
                        fontWeight = if (tab.isSelected) FontWeight.Bold else FontWeight.Normal,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            val posted = post.postedTimestamp
            // A null timestamp gives empty text that still takes the weighted width, so the share
            // button stays at the right end.
            Text(
                if (posted != null) DateUtils.getRelativeTimeSpanString(posted).toString() else "",
                Modifier.weight(1f),
                style = MaterialTheme.typography.labelMedium,
            )
            IconButton(onClick = { onShareClicked(post) }) {
                Icon(painterResource(R.drawable.ic_native_share), stringResource(R.string.share))
            }
        }
        // A null headline leaves out the Text entirely rather than drawing a blank line.
        post.headline?.let { Text(it, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold) }
        val authors = post.authors
        // Author names come first, and each one is clickable on its own; authorByline is shown
        // only when the authors list is null or empty.
        if (!authors.isNullOrEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (author in authors) {
                    Text(author.name, Modifier.clickable { onAuthorClicked(author) }, style = MaterialTheme.typography.bodySmall)
                }
            }
        } else {
            post.authorByline?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }
}

/**
 * The live blog's tab row above the posts (ArticleTabComposer, kind 2), shown when
 * [tabData].showTab: one tab a name, the selected one in bold; a tap is [onTabClicked].
 */
@Composable
fun LiveBlogTabs(
    tabs: kotlinx.collections.immutable.ImmutableList<TabItemData>,
    modifier: Modifier?,
    tabData: net.sydalor.android.tabs.TabData,
    onTabClicked: (TabItemData) -> Unit,
) {
    // Returning before any layout is emitted means a hidden or empty tab bar takes no space.
    if (!tabData.showTab || tabs.isEmpty()) return
    Row(
        (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        for (tab in tabs) {
            Text(
                tab.name,
                Modifier.clickable { onTabClicked(tab) },
                fontWeight = if (tab.isSelected) FontWeight.Bold else FontWeight.Normal,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}
