@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package net.sydalor.android.signin

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError
import mnn.Android.R

// The contents of SignInComposablesKt's social sign-in buttons and of its error card, as the
// composable lambdas its Java code remembers.

/** Runs [content] in the given composer, as the compiled lambdas do. */
private fun compose(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as Any as (Composer, Int) -> Unit).invoke(composer, 0)
}

@Composable
private fun SocialButtonLabel(icon: Int, label: Int, description: Int) {
    Image(painterResource(icon), stringResource(description), Modifier.size(24.dp))
    Spacer(Modifier.width(12.dp))
    Text(stringResource(label))
}

/** The Google button's content (kind 0): the Google mark and "Continue with Google". */
class GoogleButtonContentLambda(private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            compose(composer) {
                SocialButtonLabel(R.drawable.ic_google_sign, R.string.continue_with_google, R.string.continue_with_google_desc)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/** The Facebook button's content (kind 0): the Facebook mark for the theme and "Continue with Facebook". */
class FacebookButtonContentLambda(private val isDark: Boolean, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            compose(composer) {
                SocialButtonLabel(
                    if (isDark) R.drawable.ic_facebook_secondary else R.drawable.ic_facebook_primary,
                    R.string.continue_with_facebook, R.string.continue_with_facebook_desc,
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/**
 * The registration error card's content (kind 0): the message, padded; a tap runs the card's
 * action (the error's link, e.g. asking for a new email).
 */
class ErrorMessageContentLambda(
    private val onClick: Function0<*>, private val kind: Int, private val error: RegistrationError?,
    private val message: AnnotatedString,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            compose(composer) {
                Text(message, Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(12.dp))
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
