/*
 * Draws a settings header as a full-width column: a row with the back button and title centred
 * vertically, then the divider. The button only calls onBack, so the caller owns navigation, and
 * the two flags decide which parts are composed.
 */
package net.sydalor.android.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A settings section's header: an optional back arrow, the title, and an optional divider below. */
object SectionHeaders {
    /**
     * Because modifier comes before the required parameters, Kotlin callers that leave it out must
     * pass showBack, showDivider and onBack by name.
     */
    @JvmStatic
    @Composable
    fun show(
        title: String,
        modifier: Modifier = Modifier,
        showBack: Boolean,
        showDivider: Boolean,
        onBack: () -> Unit,
    ) {
        // The caller's modifier goes on the outer column only, while the row starts from a fresh
        // Modifier.
        Column(modifier = modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Without the arrow, the title starts at the row's 4dp padding plus its own 12dp.
                if (showBack) {
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = 12.dp),
                    style = MaterialTheme.typography.titleLarge,
                )
            }
            // The divider sits below the row and spans the column's full width.
            if (showDivider) {
                HorizontalDivider()
            }
        }
    }
}
