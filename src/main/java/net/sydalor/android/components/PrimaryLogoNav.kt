package net.sydalor.android.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mnn.Android.R
import net.sydalor.android.theme3.ApThemeColors
import net.sydalor.android.theme3.LocalApTheme

// The sign-up code screen's own composables (account2.OtpVerifyScreenKt): its top bar, the line
// naming the email the code went to, and the resend row. Colors arrive as packed longs; 0 means
// the theme's color.

@Composable
private fun themeColors(): ApThemeColors = LocalApTheme.LOCAL.current as ApThemeColors

private fun color(value: Long, fallback: Long): Color = Color((if (value != 0L) value else fallback).toULong())

/**
 * The sheet's top bar: back on the start side, the app's logo in the middle and close on the end
 * side. Close runs [onActionClick] (the sheet forgets the typed data) and then
 * [onSecondaryActionClick] (the sheet closes).
 */
@Composable
fun PrimaryLogoNav(
    modifier: Modifier? = null,
    navigationLabel: String? = null,
    actionLabel: String? = null,
    onNavigationClick: () -> Unit,
    onActionClick: () -> Unit,
    onSecondaryActionClick: () -> Unit,
) {
    val colors = themeColors()
    val content = Color(colors.textPrimary.toULong())
    Box((modifier ?: Modifier).fillMaxWidth().height(56.dp).padding(horizontal = 16.dp)) {
        Text(
            navigationLabel ?: stringResource(R.string.back),
            Modifier.align(Alignment.CenterStart).clickable(onClick = onNavigationClick),
            color = content,
            fontSize = 14.sp,
        )
        Image(painterResource(R.drawable.ap_logo), null, Modifier.align(Alignment.Center).height(24.dp))
        Text(
            actionLabel ?: stringResource(R.string.close),
            Modifier.align(Alignment.CenterEnd).clickable {
                onActionClick()
                onSecondaryActionClick()
            },
            color = content,
            fontSize = 14.sp,
        )
    }
}

/** The line under the title that tells a code was sent; the screen's own email field below names the email. */
@Composable
fun EmailLabel(
    email: String,
    modifier: Modifier = Modifier,
    label: String? = null,
    style: TextStyle? = null,
    labelColor: Long = 0L,
    emailColor: Long = 0L,
) {
    val colors = themeColors()
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(label ?: stringResource(R.string.otp_subtitle), color = color(labelColor, colors.secondaryText), style = style ?: TextStyle(fontSize = 14.sp))
    }
}

/** "Did not receive the code?" and a resend link, which sends a new code to [email]. */
@Composable
fun ResendCodeRow(email: String, modifier: Modifier = Modifier, onResendClick: (String) -> Unit) {
    val colors = themeColors()
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.otp_did_not_receive), color = Color(colors.secondaryText.toULong()), fontSize = 14.sp)
        Text(
            stringResource(R.string.otp_resend),
            Modifier.clickable { onResendClick(email) },
            color = Color(colors.link.toULong()),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
