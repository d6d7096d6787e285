package net.sydalor.android.links

import androidx.compose.foundation.clickable
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import net.sydalor.android.theme3.ApThemeColors
import net.sydalor.android.theme3.LocalApTheme

/**
 * The sign-in screens' text links ("Forgot password?", "Resend code"): the text in the link color
 * (the theme's unless a color is given), running [onClick] when tapped. A color of 0 or Compose's
 * unspecified value (16) takes the theme's link color; [style] null takes the current text style.
 */
object TextLink {
    @JvmStatic
    @Composable
    fun textLink(
        modifier: Modifier?, text: String, style: TextStyle?, color: Long, pressedColor: Long,
        onClick: () -> Unit,
    ) {
        @Suppress("UNCHECKED_CAST")
        val theme = (LocalApTheme.LOCAL as androidx.compose.runtime.CompositionLocal<ApThemeColors>).current
        val linkColor = if (color == 0L || color == 16L) theme.linkColor else color
        Text(
            text = text,
            modifier = (modifier ?: Modifier).clickable(onClick = onClick),
            color = Color(linkColor.toULong()),
            style = style ?: LocalTextStyle.current,
        )
    }

    /**
     * A sentence that ends in a web link (the username screen's community guidelines): the
     * [prefixRes] text in [color], then the [linkRes] text in the theme's link color, opening [url].
     */
    @JvmStatic
    @Composable
    fun linkText(url: String, modifier: Modifier?, prefixRes: Int, linkRes: Int, style: TextStyle?, color: Long) {
        @Suppress("UNCHECKED_CAST")
        val theme = (LocalApTheme.LOCAL as androidx.compose.runtime.CompositionLocal<ApThemeColors>).current
        val prefix = stringResource(prefixRes)
        val link = stringResource(linkRes)
        val text = buildAnnotatedString {
            append(prefix)
            append(" ")
            withLink(LinkAnnotation.Url(url, TextLinkStyles(SpanStyle(color = Color(theme.linkColor.toULong()))))) {
                append(link)
            }
        }
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            color = Color(color.toULong()),
            style = style ?: LocalTextStyle.current,
        )
    }
}
