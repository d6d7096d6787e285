@file:JvmName("DesignCalls")

package net.sydalor.android.designsystem

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.times
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError
import net.sydalor.android.theme3.ApThemeColors
import net.sydalor.android.theme3.LocalApTheme
import net.sydalor.android.typography.ApTypography
import net.sydalor.android.typography.TypographyLocals
import net.sydalor.android.ui3.PasswordVisibilityToggle

// The app's design-system composables: its text, its primary button, its text button and its
// email, password and code fields. The compiled Java screens call them under many class names
// (TextComponent.text, CharUtils.themedText, p.a, PrimaryButton.primaryButton, ResultChecks.textField,
// PasswordFields.passwordField, OtpInput.OtpCodeField...); each of those is a one-line Java facade
// that hands its arguments and its caller's default mask here. Colors arrive as packed longs
// (Compose's Color value), sizes as floats in dp; a set bit of the mask takes the default.

private val UNSPECIFIED = Color.Unspecified.value.toLong()

private fun color(packed: Long) = Color(packed.toULong())

/**
 * The int, long or Color inside one of the boxes the compiled callers pass (TextAlign, Color, or
 * the app's boxes of them such as ColorFilter2): its public instance field of that kind.
 */
private fun unbox(box: Any?): Any? = when (box) {
    null, is Number, is TextAlign, is Color -> box
    else -> box.javaClass.fields.firstOrNull {
        !java.lang.reflect.Modifier.isStatic(it.modifiers) &&
            (it.type == Long::class.javaPrimitiveType || it.type == Int::class.javaPrimitiveType)
    }?.get(box)
}

private fun textAlignOf(box: Any?): TextAlign? = when (val v = unbox(box)) {
    is TextAlign -> v
    // Compose's values: Left 1, Right 2, Center 3, Justify 4, Start 5, End 6.
    is Number -> TextAlign.values().getOrNull(v.toInt() - 1)
    else -> null
}

private fun colorOf(box: Any?): Color? = when (val v = unbox(box)) {
    is Color -> v
    is Number -> color(v.toLong())
    else -> null
}

private fun annotatedOf(text: Any?): AnnotatedString? = when (text) {
    null -> null
    is AnnotatedString -> text
    else -> AnnotatedString(text.toString())
}

private fun Int.given(bit: Int) = this and (1 shl bit) == 0

private val theme: ApThemeColors
    @Composable get() = LocalApTheme.LOCAL.current as ApThemeColors

private val typography: ApTypography
    @Composable get() = TypographyLocals.LOCAL.current as ApTypography

/**
 * The app's text. The mask's bits: modifier 0, text 1, annotated 2, style 4, color 5,
 * fontScale 6, secondary 7, textAlign 8, plain 9, background 10, onTextLayout 11 (bit 3 names
 * no argument). The text is drawn in style, in color (the theme's text color by default);
 * secondary text in the theme's text color takes the muted color instead. fontScale scales the
 * style's size (1 by default). Unless plain, the text sits on background, by default the theme's
 * background (the muted one for secondary text). annotated, when given, is drawn instead of text.
 */
@Composable
fun text(
    modifier: Modifier?, text: String?, annotated: Any?, style: TextStyle?, color: Long, fontScale: Float,
    secondary: Boolean, textAlign: Any?, plain: Boolean, background: Any?,
    onTextLayout: Function1<TextLayoutResult, Unit>?, mask: Int,
) {
    val colors = theme
    val base = if (mask.given(4) && style != null) style else LocalTextStyle.current
    val given = if (mask.given(5)) color(color) else color(colors.textColor)
    val isSecondary = mask.given(7) && secondary
    val textColor = if (isSecondary && given == color(colors.textColor)) color(colors.secondaryText) else given
    val scale = if (mask.given(6) && fontScale > 0f) fontScale else 1f
    val resolved = if (scale != 1f && base.fontSize.isSpecified) base.copy(fontSize = scale * base.fontSize) else base
    var drawn = if (mask.given(0) && modifier != null) modifier else Modifier
    if (!(mask.given(9) && plain)) {
        val backdrop = (if (mask.given(10)) colorOf(background) else null)
            ?: color(if (isSecondary) colors.bannerBackground else colors.backgroundColor)
        drawn = drawn.background(backdrop, RectangleShape)
    }
    val align = if (mask.given(8)) textAlignOf(textAlign) else null
    val layout: (TextLayoutResult) -> Unit = if (mask.given(11) && onTextLayout != null) onTextLayout::invoke else { _ -> }
    val rich = if (mask.given(2)) annotatedOf(annotated) else null
    if (rich != null) {
        Text(rich, modifier = drawn, color = textColor, textAlign = align, style = resolved, onTextLayout = layout)
    } else {
        Text(if (mask.given(1)) text ?: "" else "", modifier = drawn, color = textColor, textAlign = align,
            style = resolved, onTextLayout = layout)
    }
}

/**
 * The app's primary button: full width, filled, its label with an optional trailing icon. The
 * mask's bits: text 0, modifier 1, enabled 2, icon 3, containerColor 4, contentColor 5,
 * disabledContainerColor 6, borderColor 7, textStyle 8, iconSize 9, borderWidth 10. By default
 * it is enabled, in the theme's button colors, without a border (a border needs a color), with
 * the typography's button style and a 24 dp icon; the border is 1 dp unless given.
 */
@Composable
fun primaryButton(
    text: String, modifier: Modifier?, enabled: Boolean, icon: ImageVector?, containerColor: Long,
    contentColor: Long, disabledContainerColor: Long, borderColor: Long, textStyle: TextStyle?,
    iconSize: Float, borderWidth: Float, onClick: () -> Unit, mask: Int,
) {
    val colors = theme
    val content = color(if (mask.given(5)) contentColor else colors.buttonContent)
    val border = if (mask.given(7) && borderColor != UNSPECIFIED) {
        BorderStroke((if (mask.given(10) && borderWidth > 0f) borderWidth else 1f).dp, SolidColor(color(borderColor)))
    } else null
    val style = if (mask.given(8) && textStyle != null) textStyle else typography.buttonStyle()
    val vector = if (mask.given(3)) icon else null
    Button(
        onClick = onClick,
        modifier = (if (mask.given(1) && modifier != null) modifier else Modifier).fillMaxWidth(),
        enabled = if (mask.given(2)) enabled else true,
        colors = ButtonDefaults.buttonColors(
            containerColor = color(if (mask.given(4)) containerColor else colors.buttonContainer),
            contentColor = content,
            disabledContainerColor = color(if (mask.given(6)) disabledContainerColor else colors.buttonDisabledContainer),
            disabledContentColor = color(colors.buttonDisabledContent),
        ),
        border = border,
        contentPadding = PaddingValues(0.dp),
    ) {
        Text(text, style = style)
        if (vector != null) {
            Spacer(Modifier.width(8.dp))
            Icon(vector, contentDescription = null, modifier = Modifier.size((if (mask.given(9) && iconSize > 0f) iconSize else 24f).dp))
        }
    }
}

/**
 * The app's text button (a link-like action such as "skip for now"). The mask's bits: text 0,
 * modifier 1, enabled 2, containerColor 3, contentColor 4. By default it is enabled, on no
 * container, in the theme's link color, full width.
 */
@Composable
fun textButton(
    text: String, modifier: Modifier?, enabled: Boolean, containerColor: Long, contentColor: Long,
    onClick: () -> Unit, mask: Int,
) {
    val colors = theme
    TextButton(
        onClick = onClick,
        modifier = if (mask.given(1) && modifier != null) modifier else Modifier,
        enabled = if (mask.given(2)) enabled else true,
        colors = ButtonDefaults.textButtonColors(
            containerColor = if (mask.given(3)) color(containerColor) else Color.Transparent,
            contentColor = color(if (mask.given(4)) contentColor else colors.linkColor),
        ),
    ) {
        Text(text, style = typography.buttonStyle())
    }
}

/** The kinds of field the app draws: a plain (email) one, a password one and a one-time code one. */
const val FIELD_EMAIL = 0
const val FIELD_PASSWORD = 1
const val FIELD_CODE = 2

/**
 * The app's outlined text field. value is shown and edited through onValueChange (no change
 * when null: a field only showing its value), label above it; error, when given, marks the
 * field and shows its message below; color draws the text, the outline and the label when
 * focused (the theme's text color by default); imeAction is the keyboard's action key (Compose's
 * ImeAction value: 7 Done, 0 None; Default unless given) and onImeAction runs when it is pressed. A password field hides
 * its text until its eye icon (ui3/PasswordVisibilityToggle) shows it; a code field takes digits. The mask's bits: value 0, label 1, modifier 2, error 3,
 * enabled 4, color 5, imeAction 6, onImeAction 7, onValueChange 8.
 */
@Composable
fun textField(
    value: String?, label: String?, modifier: Modifier?, error: RegistrationError?, enabled: Boolean, color: Long,
    imeAction: Int, onImeAction: Function0<*>?, onValueChange: Function1<String, *>?, kind: Int, mask: Int,
) {
    val colors = theme
    val tint = color(if (mask.given(5)) color else colors.textColor)
    val failure = if (mask.given(3)) error else null
    // Compose's values: None 0, Default 1, Go 2, Search 3, Send 4, Previous 5, Next 6, Done 7.
    val action = if (mask.given(6)) {
        listOf(ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous,
            ImeAction.Next, ImeAction.Done).getOrNull(imeAction) ?: ImeAction.Default
    } else ImeAction.Default
    val onAction = if (mask.given(7)) onImeAction else null
    val onChange = if (mask.given(8)) onValueChange else null
    val labelSlot: (@Composable () -> Unit)? = if (mask.given(1) && label != null) { { Text(label) } } else null
    val message = failure?.stringRes
    val messageSlot: (@Composable () -> Unit)? = if (message != null) { { Text(stringResource(message)) } } else null
    val shown = remember { mutableStateOf(false) }
    val toggle: (@Composable () -> Unit)? = if (kind == FIELD_PASSWORD) { { PasswordVisibilityToggle(shown, 0).invoke(currentComposer, 0) } } else null
    OutlinedTextField(
        value = if (mask.given(0)) value ?: "" else "",
        onValueChange = { onChange?.invoke(it) },
        modifier = (if (mask.given(2) && modifier != null) modifier else Modifier).fillMaxWidth(),
        enabled = if (mask.given(4)) enabled else true,
        readOnly = onChange == null,
        textStyle = typography.formInput().copy(color = tint),
        label = labelSlot,
        supportingText = messageSlot,
        trailingIcon = toggle,
        isError = failure != null,
        visualTransformation = if (kind == FIELD_PASSWORD && !shown.value) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(
            keyboardType = when (kind) {
                FIELD_PASSWORD -> KeyboardType.Password
                FIELD_CODE -> KeyboardType.NumberPassword
                else -> KeyboardType.Email
            },
            imeAction = action,
        ),
        keyboardActions = KeyboardActions(onAny = { onAction?.invoke() }),
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = tint,
            focusedLabelColor = tint,
            cursorColor = tint,
            errorBorderColor = color(colors.errorColor),
            errorSupportingTextColor = color(colors.errorColor),
        ),
    )
}

/**
 * A password or code field's mask (value 0, label 1, modifier 2, flag 3, error 4, color 5,
 * imeAction 6, spacing 7, onValueChange 8, onDone 9) as textField's.
 */
fun passwordMask(mask: Int): Int =
    (mask and 0x7) or ((mask shr 4 and 1) shl 3) or (mask and 0x60) or ((mask shr 9 and 1) shl 7) or (mask and 0x100)
