package net.sydalor.android.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.sydalor.android.content.NewsItemData

/**
 * The list of an article's list module: one [NewsItemRow] an item, in order; a tapped item goes
 * to [onItemClick].
 */
@Composable
fun ItemList(items: List<NewsItemData>, modifier: Modifier, onItemClick: (NewsItemData) -> Unit) {
    Column(modifier.fillMaxWidth()) {
        items.forEachIndexed { index, item ->
            NewsItemRow(item, index == 0, onItemClick)
        }
    }
}

/**
 * One item of an article's list: its headline, and its description when it has one, in the
 * theme's colors; a divider above it unless it is the first. Tapping it hands it to [onClick].
 */
@Composable
fun NewsItemRow(item: NewsItemData, isFirst: Boolean, onClick: (NewsItemData) -> Unit) {
    Column(Modifier.fillMaxWidth().clickable { onClick(item) }) {
        if (!isFirst) {
            HorizontalDivider(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f))
        }
        Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(item.headline ?: "", style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurface)
            val description = item.description
            if (!description.isNullOrEmpty()) {
                Text(description, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurface)
            }
        }
    }
}
