package net.sydalor.android.sheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable

/** A modal sheet along the bottom edge of the screen. */
object BottomSheet {
    /**
     * Shows [content] in a modal bottom sheet while [visible]; a swipe down, a back press or a tap
     * outside calls [onDismiss].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun show(visible: Boolean, onDismiss: () -> Unit, content: @Composable () -> Unit) {
        if (visible) {
            ModalBottomSheet(onDismissRequest = onDismiss) {
                content()
            }
        }
    }
}
