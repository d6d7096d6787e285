package net.sydalor.android.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import net.sydalor.android.links.TextLink

/** The text link under the name the sign-in sheet's resend prompt calls it (see [TextLink]). */
object LinkButton {
    @JvmStatic
    @Composable
    fun linkButton(
        modifier: Modifier?, text: String, style: TextStyle?, color: Long, pressedColor: Long,
        onClick: () -> Unit,
    ) = TextLink.textLink(modifier, text, style, color, pressedColor, onClick)
}
