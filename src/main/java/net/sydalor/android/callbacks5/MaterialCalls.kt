/*
 * Each function rebuilds one Material 3 call from flat arguments. A set mask bit picks the
 * Material default, and so does a null object in most slots that have a default. A packed Long
 * becomes a Color through its ULong bits, or a TextUnit directly, and a Float becomes Dp. Each
 * Java Function2 or Function3 runs inside a composable lambda with currentComposer and change word
 * 0. The file-wide suppression is what allows the non-public TextUnit(Long) and TextOverflow(Int)
 * constructors to be called here.
 */
@file:JvmName("MaterialCalls")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.callbacks5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.window.DialogProperties

// The Material 3 composables that the compiled Java (MaterialText, MaterialControls, CarouselBuilder) calls: their JVM
// names carry the mangling of Dp/Color/TextUnit parameters, which Java cannot call. The facades
// resolve the caller's default mask and hand every value here; colors and text units arrive as
// packed longs, sizes as floats in dp, a null style or color 0 of a defaulted parameter as the
// Material default.

@Composable
fun text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, mask: Int,
) {
    // The mask's bits follow the full Text parameter list (text 0, modifier 1, color 2, fontSize
    // 4, fontWeight 6, fontFamily 7, letterSpacing 8, textAlign 10, lineHeight 11, overflow 12,
    // softWrap 13, maxLines 14, minLines 15, style 17); a set bit takes the default.
    fun given(bit: Int) = mask and (1 shl bit) == 0
    // Worked example: mask 0x20002 sets bits 1 and 17, so given(1) and given(17) are false and
    // Text gets the bare Modifier and LocalTextStyle.current; every other value is used as passed.
    // A given but null modifier or style also falls back. textAlign arrives boxed and must be a
    // TextAlign or null, or the cast throws ClassCastException.
    Text(
        text = text,
        modifier = if (given(1) && modifier != null) modifier else Modifier,
        color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (given(4)) TextUnit(fontSize) else TextUnit.Unspecified,
        fontWeight = if (given(6)) fontWeight else null,
        fontFamily = if (given(7)) fontFamily else null,
        letterSpacing = if (given(8)) TextUnit(letterSpacing) else TextUnit.Unspecified,
        textAlign = if (given(10)) textAlign as TextAlign? else null,
        lineHeight = if (given(11)) TextUnit(lineHeight) else TextUnit.Unspecified,
        overflow = if (given(12)) TextOverflow(overflow) else TextOverflow.Clip,
        softWrap = if (given(13)) softWrap else true,
        maxLines = if (given(14)) maxLines else Int.MAX_VALUE,
        minLines = if (given(15)) minLines else 1,
        style = if (given(17) && style != null) style else LocalTextStyle.current,
    )
}

/**
 * Mask 6 sets bits 1 and 2, so the passed modifier is kept while thickness and color come from
 * DividerDefaults and the float and long are ignored.
 */
@Composable
fun horizontalDivider(modifier: Modifier?, thickness: Float, color: Long, mask: Int) {
    // mask bits: modifier 0, thickness 1, color 2.
    HorizontalDivider(
        modifier = if (mask and 1 == 0 && modifier != null) modifier else Modifier,
        thickness = if (mask and 2 == 0) Dp(thickness) else DividerDefaults.Thickness,
        color = if (mask and 4 == 0) Color(color.toULong()) else DividerDefaults.color,
    )
}

/**
 * There is no mask here: the caller resolves defaults itself, and only a null modifier (becomes
 * Modifier) or a null enabled (becomes true) falls back.
 */
@Composable
fun textButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean?,
    content: Function3<RowScope, Composer, Int, Unit>,
) {
    TextButton(onClick = onClick, modifier = modifier ?: Modifier, enabled = enabled ?: true) {
        // this is the RowScope that TextButton gives its content, handed on as the Java lambda's
        // first argument; change word 0 marks no argument as known unchanged.
        content.invoke(this, currentComposer, 0)
    }
}

/**
 * Same shape as textButton, but IconButton's content has no receiver, so the Java lambda takes
 * only the composer and change word.
 */
@Composable
fun iconButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean?,
    content: Function2<Composer, Int, Unit>,
) {
    IconButton(onClick = onClick, modifier = modifier ?: Modifier, enabled = enabled ?: true) {
        content.invoke(currentComposer, 0)
    }
}

/**
 * Mask 12 sets bits 2 and 3, so the icon gets Modifier and LocalContentColor.current whatever was
 * passed; with mask 0 a null modifier still falls back to Modifier. iconPainter uses the same
 * bits, with the painter at bit 0.
 */
@Composable
fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, mask: Int) {
    // mask bits: imageVector 0, contentDescription 1, modifier 2, tint 3.
    Icon(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = if (mask and 4 == 0 && modifier != null) modifier else Modifier,
        tint = if (mask and 8 == 0) Color(tint.toULong()) else LocalContentColor.current,
    )
}

@Composable
fun iconPainter(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, mask: Int) {
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = if (mask and 4 == 0 && modifier != null) modifier else Modifier,
        tint = if (mask and 8 == 0) Color(tint.toULong()) else LocalContentColor.current,
    )
}

@Composable
fun provideTextStyle(style: TextStyle, content: Function2<Composer, Int, Unit>) {
    // The Java content runs inside ProvideTextStyle, so text() calls in it that default their
    // style pick it up through LocalTextStyle.current.
    ProvideTextStyle(style) {
        content.invoke(currentComposer, 0)
    }
}

private fun slot(content: Function2<Composer, Int, Unit>?): (@Composable () -> Unit)? {
    // A null slot stays null, so AlertDialog leaves that part out instead of drawing an empty one.
    if (content == null) return null
    // The explicit composable type is what makes this lambda composable; without it, reading
    // currentComposer inside would not compile.
    val slot: @Composable () -> Unit = { content.invoke(currentComposer, 0) }
    return slot
}

/**
 * Bit 4 (icon) is never read because no icon is taken. confirmButton has no fallback, while
 * dismissButton, title and text become null when their bit is set or they are null.
 */
@Composable
fun alertDialog(
    onDismissRequest: () -> Unit, confirmButton: Function2<Composer, Int, Unit>, modifier: Modifier?,
    dismissButton: Function2<Composer, Int, Unit>?, title: Function2<Composer, Int, Unit>?,
    text: Function2<Composer, Int, Unit>?, shape: Shape?, containerColor: Long, iconContentColor: Long,
    titleContentColor: Long, textContentColor: Long, tonalElevation: Float, properties: DialogProperties?,
    mask: Int,
) {
    // The mask's bits follow the full AlertDialog parameter list: onDismissRequest 0,
    // confirmButton 1, modifier 2, dismissButton 3, icon 4, title 5, text 6, shape 7,
    // containerColor 8, iconContentColor 9, titleContentColor 10, textContentColor 11,
    // tonalElevation 12, properties 13; a set bit takes the default.
    fun given(bit: Int) = mask and (1 shl bit) == 0
    // Example: mask 0x1080 sets bits 7 and 12, so shape and tonalElevation come from
    // AlertDialogDefaults while the packed colors are used as passed; a null shape or properties
    // falls back even with its bit clear.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { confirmButton.invoke(currentComposer, 0) },
        modifier = if (given(2) && modifier != null) modifier else Modifier,
        dismissButton = if (given(3)) slot(dismissButton) else null,
        title = if (given(5)) slot(title) else null,
        text = if (given(6)) slot(text) else null,
        shape = if (given(7) && shape != null) shape else AlertDialogDefaults.shape,
        containerColor = if (given(8)) Color(containerColor.toULong()) else AlertDialogDefaults.containerColor,
        iconContentColor = if (given(9)) Color(iconContentColor.toULong()) else AlertDialogDefaults.iconContentColor,
        titleContentColor = if (given(10)) Color(titleContentColor.toULong()) else AlertDialogDefaults.titleContentColor,
        textContentColor = if (given(11)) Color(textContentColor.toULong()) else AlertDialogDefaults.textContentColor,
        tonalElevation = if (given(12)) Dp(tonalElevation) else AlertDialogDefaults.TonalElevation,
        properties = if (given(13) && properties != null) properties else DialogProperties(),
    )
}
