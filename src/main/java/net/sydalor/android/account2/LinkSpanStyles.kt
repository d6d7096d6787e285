package net.sydalor.android.account2

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * The create-account link's span in RegistrationGateContent: medium weight and underlined, over
 * the caption style. Built here because Java can't call SpanStyle's constructor (its Color and
 * TextUnit parameters are value classes).
 */
object LinkSpanStyles {
    @JvmStatic
    fun mediumUnderlined(): SpanStyle = SpanStyle(fontWeight = FontWeight.Medium, textDecoration = TextDecoration.Underline)
}
