package net.sydalor.android.listitems

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import mnn.Android.R

/**
 * The footer of a live blog post (DividerAndFooterItem kind 2): the separator that the article
 * screens put after each post that has a headline or a body, in the divider colours of the
 * other two kinds. The obfuscated build passed it as a merged lambda (`SwitchLambda(item, 23)`)
 * that the tree does not declare.
 */
fun postFooterContent(darkMode: Boolean): @Composable () -> Unit = {
    HorizontalDivider(color = colorResource(if (darkMode) R.color.dividerDark else R.color.dividerLight))
}
