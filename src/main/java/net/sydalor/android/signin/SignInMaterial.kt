@file:JvmName("SignInMaterial")

package net.sydalor.android.signin

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

// Material 3 pieces of the sign-in buttons (SignInComposablesKt) as its Java code calls them:
// their Kotlin forms take Color and Dp values, whose mangled names Java cannot call. Colors
// arrive as packed longs, widths as dp.

/** A border of [width] dp in [color]. */
fun border(color: Long, width: Int): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

/** The outlined button's colors with the given container and content colors. */
@Composable
fun outlinedButtonColors(containerColor: Long, contentColor: Long): ButtonColors =
    ButtonDefaults.outlinedButtonColors(
        containerColor = Color(containerColor.toULong()),
        contentColor = Color(contentColor.toULong()),
    )

/**
 * OutlinedButton; the mask's bits follow its full parameter list (onClick 0, modifier 1,
 * enabled 2, shape 3, colors 4, elevation 5, border 6, contentPadding 7, interactionSource 8,
 * content 9), a set bit takes the default.
 */
@Composable
fun outlinedButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    border: BorderStroke?, contentPadding: PaddingValues?, content: Function3<RowScope, Composer, Int, Unit>,
    mask: Int,
) {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    OutlinedButton(
        onClick = onClick,
        modifier = if (given(1) && modifier != null) modifier else Modifier,
        enabled = if (given(2)) enabled else true,
        shape = if (given(3) && shape != null) shape else ButtonDefaults.outlinedShape,
        colors = if (given(4) && colors != null) colors else ButtonDefaults.outlinedButtonColors(),
        border = if (given(6)) border else ButtonDefaults.outlinedButtonBorder(true),
        contentPadding = if (given(7) && contentPadding != null) contentPadding else ButtonDefaults.ContentPadding,
    ) {
        content.invoke(this, currentComposer, 0)
    }
}

/** A span style that only sets the text color. */
fun colorSpan(color: Long): androidx.compose.ui.text.SpanStyle =
    androidx.compose.ui.text.SpanStyle(color = Color(color.toULong()))

/** Material's card colors for the given container color (content color from the color scheme). */
@Composable
fun cardColors(containerColor: Long): androidx.compose.material3.CardColors =
    androidx.compose.material3.CardDefaults.cardColors(containerColor = Color(containerColor.toULong()))

/** A Material card with the given shape and colors; the elevation argument takes the default. */
@Composable
fun card(
    modifier: Modifier?, shape: Shape?, colors: androidx.compose.material3.CardColors?,
    content: Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Unit>,
) {
    androidx.compose.material3.Card(
        modifier = modifier ?: Modifier,
        shape = shape ?: androidx.compose.material3.CardDefaults.shape,
        colors = colors ?: androidx.compose.material3.CardDefaults.cardColors(),
    ) {
        content.invoke(this, currentComposer, 0)
    }
}

/** Material's default checkbox colors. */
@Composable
fun checkboxDefaults(): androidx.compose.material3.CheckboxColors = androidx.compose.material3.CheckboxDefaults.colors()

/** A Material checkbox. */
@Composable
fun checkbox(
    checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?,
    colors: androidx.compose.material3.CheckboxColors,
) {
    androidx.compose.material3.Checkbox(checked, onCheckedChange, modifier ?: Modifier, colors = colors)
}
