// Stand-in for the unserved comments SDK's comments sheet (its Compose entry point): with the SDK
// missing, no sheet is shown and no intents are raised.
@file:JvmName("ViewFinder")

package net.sydalor.android.finder

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import net.sydalor.android.comments.CommentsIntent

/**
 * The comments sheet, shown over [fragmentManager]'s screen while [visible]; [onIntent] gets the
 * sheet's intents (login required, retry, reset layout). [state] is the sheet's state holder.
 */
@Composable
fun show(visible: Boolean, fragmentManager: FragmentManager, state: Any?, onIntent: (CommentsIntent) -> Unit) {
}
