@file:JvmName("DialogContents")

package net.sydalor.android.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import mnn.Android.R

// A dialog's confirm text button's content, as the compiled Java (account2/CommentDialogContent)
// hands it to the text button.

/** The confirm button's label: OK. */
@JvmField
val buttonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ok)) }
