/*
 * A composable that lays out one live blog tab as a full-width column with 16 dp side padding, 8
 * dp vertical padding and 8 dp gaps. It shows an optional bold headline, an optional small byline,
 * then each body part turned from HTML into trimmed plain text. Headings join their pieces with
 * single spaces; any other body part type is skipped. A missing headline, byline or body simply
 * produces no text.
 */
@file:JvmName("NativeUtils")

package net.sydalor.android.interop

import android.text.Html
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torvalix.app.core.common.model.article.ArticleHtmlString
import com.torvalix.app.core.common.model.article.ArticleRichHeading
import com.torvalix.app.core.common.model.liveblog.tabs.TabItemData

/**
 * One live blog tab inside an article (ArticlePullQuoteItem, kind 1 through LiveBlogTabsContent):
 * the tab's headline, its byline and its body (bodyV2; its text and headings, as plain text).
 */
@Composable
fun liveBlogTabHeader(tab: TabItemData, modifier: Modifier?) {
    // A null modifier falls back to the bare Modifier, so the width and padding still apply.
    Column(
        (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        tab.headline?.let { Text(it, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold) }
        tab.authorByline?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        tab.bodyV2?.forEach { part ->
            when (part) {
                is ArticleRichHeading -> Text(
                    part.list.joinToString(" ") { plain(it.data) },
                    style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold,
                )
                is ArticleHtmlString -> Text(plain(part.data), style = MaterialTheme.typography.bodyLarge)
                else -> Unit
            }
        }
    }
}

/**
 * Legacy mode may leave blank lines around block elements; trim removes them at the ends.
 */
private fun plain(html: String): String = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim()
