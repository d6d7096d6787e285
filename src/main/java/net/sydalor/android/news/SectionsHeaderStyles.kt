@file:JvmName("SectionsHeaderStyles")
@file:OptIn(ExperimentalMaterial3Api::class, InternalComposeApi::class)

package net.sydalor.android.news

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import mnn.Android.R
import net.sydalor.android.state3.ComposerUtils

// What the sections header (SectionsHeaderUi) took from classes that are not in the build: the
// title font and size of TextStyles' newer form, the action button's ripple and its text-button
// content (buttons/ActionButtonContent, declared nowhere), and the restart lambdas of the header
// and the button (kinds of signin/ContentLambda2 and compose/BoundLambda, both left out).

/** The header title's font. */
@JvmField
val titleFont: FontFamily = FontFamily(Font(R.font.ap_semi_condensed_bold))

/** A title size in sp, as Compose packs it. */
@JvmName("fontSize")
fun fontSize(size: Float): TextUnit = size.sp

/** The ripple of the action button: its content colour, with the alpha of the ripple in force. */
fun ripple(color: Long, composer: Composer): ProvidedValue<*> {
    val current = composer.consume(LocalRippleConfiguration)
    return LocalRippleConfiguration provides RippleConfiguration(Color(color.toULong()), current?.rippleAlpha)
}

/** The action button: a text button in the content colour showing the title. */
fun actionButtonContent(onClick: () -> Unit, color: Long, title: String): Any {
    val content: @Composable () -> Unit = {
        TextButton(onClick = onClick, colors = ButtonDefaults.textButtonColors(contentColor = Color(color.toULong()))) {
            Text(title)
        }
    }
    return content
}

fun headerRestart(isEditing: Boolean, onEditClick: () -> Unit, onDoneClick: () -> Unit, modifier: Modifier?, changed: Int): (Composer, Int) -> Unit =
    { composer, _ ->
        SectionsHeaderUi.SectionsHeader(isEditing, onEditClick, onDoneClick, modifier, composer, ComposerUtils.updateChangedFlags(changed or 1))
    }

fun actionButtonRestart(title: String, onClick: () -> Unit, changed: Int): (Composer, Int) -> Unit =
    { composer, _ -> SectionsHeaderUi.ActionButton(title, onClick, composer, ComposerUtils.updateChangedFlags(changed or 1)) }
