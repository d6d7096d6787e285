@file:JvmName("DialogActions")

package net.sydalor.android.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mnn.Android.R

// The dialogs' Material buttons as the compiled Java (account2/CommentDialogContent) calls them:
// a close and a back text button, and the close icon an icon button draws.

/** A text button labelled Close. */
@Composable
fun closeButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(stringResource(R.string.close)) }
}

/** A text button labelled Back. */
@Composable
fun backButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(stringResource(R.string.back)) }
}

/** An icon button's content: the close icon. */
@JvmField
val closeIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
}
