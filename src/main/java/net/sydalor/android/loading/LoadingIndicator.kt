package net.sydalor.android.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A progress indicator shown while content loads. */
object LoadingIndicator {
    /**
     * A circular progress indicator centred in a box; with [fillWidth] the box spans the available
     * width, so the indicator sits in the middle of its row.
     */
    @JvmStatic
    @Composable
    fun render(modifier: Modifier = Modifier, fillWidth: Boolean = false) {
        Box(
            modifier = if (fillWidth) modifier.fillMaxWidth() else modifier,
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }
}
