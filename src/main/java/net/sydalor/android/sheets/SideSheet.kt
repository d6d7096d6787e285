package net.sydalor.android.sheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** A modal sheet along the end edge of the screen, for wide screens. */
object SideSheet {
    /**
     * Shows [content] in a full-height sheet at the end edge, at most 400dp wide, over a dimmed
     * screen; a back press or a tap outside calls [onDismiss].
     */
    @JvmStatic
    @Composable
    fun show(onDismiss: () -> Unit, content: @Composable () -> Unit) {
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterEnd) {
                Surface(modifier = Modifier.fillMaxHeight().widthIn(max = 400.dp)) {
                    content()
                }
            }
        }
    }
}
