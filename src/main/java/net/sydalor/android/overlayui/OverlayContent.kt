package net.sydalor.android.overlayui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.Fragment
import com.torvalix.app.activity.MainActivity
import net.sydalor.android.compose2.CommentsSheetLambda
import net.sydalor.android.ui4.PageTypes

/**
 * The comments overlay of the article screens (HtmlFormatter.showSnackbar sets it on the overlay's
 * ComposeView): the comments sheet, shown while [showState] is true, in the app theme (dark when
 * [isDarkMode]). The sheet's body is CommentsSheetLambda (kind 2), which hands the sheet's intents
 * to [activity] (sign-in, profile set-up) and calls [onDismiss] when it is closed.
 */
@Composable
fun OverlayContent(
    isDarkMode: Boolean,
    showState: MutableState<Boolean>,
    fragment: Fragment,
    activity: MainActivity?,
    onDismiss: (() -> Any?)?,
) {
    PageTypes.renderScreenSizeLayout(isDarkTheme = isDarkMode) {
        CommentsSheetLambda(showState, fragment, activity, onDismiss, 2).invoke(currentComposer, 0)
    }
}
