@file:JvmName("MaterialCalls")

package net.sydalor.android.material

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Material's text and divider for the compiled Java callers (TextComponents.text, Dividers.divider):
// colors arrive as packed longs (Compose's Color value), sizes as floats in dp.

/** Material's Text: [text] in [color], in [style] (the local text style if none), at [fontWeight] if given. */
@Composable
fun materialText(text: String, modifier: Modifier?, color: Long, fontWeight: FontWeight?, style: TextStyle?) {
    Text(
        text,
        modifier = modifier ?: Modifier,
        color = Color(color.toULong()),
        fontWeight = fontWeight,
        style = style ?: LocalTextStyle.current,
    )
}

/** Material's HorizontalDivider, [thickness] dp thick in [color]. */
@Composable
fun materialDivider(modifier: Modifier?, thickness: Float, color: Long) {
    HorizontalDivider(modifier = modifier ?: Modifier, thickness = thickness.dp, color = Color(color.toULong()))
}
