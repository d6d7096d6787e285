/*
 * Replays the sign-in composables when Compose restarts their scope, and turns stored callbacks
 * into no-argument clicks. Each restart class keeps the composable's arguments as fields. Its
 * invoke calls the matching SignInComposablesKt function with those stored values, so the repeat
 * run sees the same inputs. forced ORs in bit 1 before ComposerUtils.updateChangedFlags, so a
 * stored word of 0x10 reaches that call as 0x11. The click classes each hold a callback and, where
 * needed, the argument it receives.
 */
package net.sydalor.android.signin

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.BottomSheetHeaderLeftConfig
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.BottomSheetHeaderRightConfig
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError
import net.sydalor.android.graphics.ColorFilter2
import net.sydalor.android.state3.ComposerUtils

// The restart blocks of SignInComposablesKt's composables: each runs its composable again with the
// arguments of the last run, the caller's change mask with the force bit set, and its default mask.

private fun forced(changed: Int) = ComposerUtils.updateChangedFlags(changed or 1)

/**
 * changed is the caller's word as recorded. forced adds the force bit on each replay, so the
 * replay asks to run rather than skip.
 */
class LinkTextRestartLambda(
    private val text: String, private val modifier: Modifier?, private val color: Long,
    private val onClick: Function0<*>, private val changed: Int,
) : Function2<Composer, Int, Unit> {
    // The int that Compose passes is ignored, and only the stored change word reaches LinkText.
    override fun invoke(composer: Composer, ignored: Int) =
        SignInComposablesKt.LinkText(text, modifier, color, onClick, composer, forced(changed))
}

/**
 * The three header callbacks and both configs may be null and are passed on as they are. default
 * is the header's default-parameter mask, replayed unchanged.
 */
class BottomSheetHeaderRestartLambda(
    private val modifier: Modifier?, private val leftConfig: BottomSheetHeaderLeftConfig?,
    private val rightConfig: BottomSheetHeaderRightConfig?, private val onLeftClick: Function0<*>?,
    private val onBackClick: Function0<*>?, private val onRightClick: Function0<*>?, private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The argument order matches BottomSheetHeader: modifier, the two configs, the left, back and
     * right clicks, then the composer and both masks.
     */
    override fun invoke(composer: Composer, ignored: Int) = SignInComposablesKt.BottomSheetHeader(
        modifier, leftConfig, rightConfig, onLeftClick, onBackClick, onRightClick, composer, forced(changed), default,
    )
}

/**
 * This class carries no default mask, so ActionButton gets only the forced change word after the
 * composer.
 */
class ActionButtonRestartLambda(
    private val text: String, private val enabled: Boolean, private val modifier: Modifier?, private val color: Long,
    private val textColor: Long, private val textStyle: TextStyle?, private val onClick: Function1<*, *>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) = SignInComposablesKt.ActionButton(
        text, enabled, modifier, color, textColor, textStyle, onClick, composer, forced(changed),
    )
}

/**
 * CheckmarkMessage takes the same leading arguments as ActionButton, without a click, and adds a
 * default mask.
 */
class CheckmarkMessageRestartLambda(
    private val text: String, private val enabled: Boolean, private val modifier: Modifier?, private val color: Long,
    private val textColor: Long, private val textStyle: TextStyle?, private val changed: Int, private val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) = SignInComposablesKt.CheckmarkMessage(
        text, enabled, modifier, color, textColor, textStyle, composer, forced(changed), default,
    )
}

class OtpEmailSubtitleRestartLambda(
    private val email: String, private val modifier: Modifier?, private val bodyMedium: TextStyle?,
    private val bodyMediumRegular: TextStyle?, private val emailColor: Long, private val regularColor: Long,
    private val changed: Int, private val default: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The email comes first, then the modifier, both styles and both colors in stored order, with
     * the default mask last.
     */
    override fun invoke(composer: Composer, ignored: Int) = SignInComposablesKt.OtpEmailSubtitle(
        email, modifier, bodyMedium, bodyMediumRegular, emailColor, regularColor, composer, forced(changed), default,
    )
}

/** Kind 0 restarts the Facebook button, kind 1 the Google button. */
class SocialButtonRestartLambda(
    private val onClick: Function0<*>, private val changed: Int, private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Only kind 0 selects Facebook. Every other kind restarts the Google button, so kind 2 does
     * too, not just kind 1.
     */
    override fun invoke(composer: Composer, ignored: Int) = when (kind) {
        0 -> SignInComposablesKt.FacebookSignInButton(onClick, composer, forced(changed))
        else -> SignInComposablesKt.GoogleSignInButton(onClick, composer, forced(changed))
    }
}

/** Kind 1 restarts the "Or" divider. */
class ModifierComposableRestart(
    private val modifier: Modifier?, private val changed: Int, private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Every instance restarts OrDivider, whatever its kind.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        SignInComposablesKt.OrDivider(modifier, composer, forced(changed))
}

class LabeledRowRestart(
    private val label: String, private val value: String, private val modifier: Modifier?,
    private val showDivider: Boolean, private val changed: Int, private val default: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The default mask is replayed as recorded, so a parameter that took its default on the first
     * run takes it again.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        SignInComposablesKt.LabeledRow(label, value, modifier, showDivider, composer, forced(changed), default)
}

class RegistrationErrorMessageRestartLambda(
    private val modifier: Modifier?, private val enabled: Boolean, private val error: RegistrationError?,
    private val onClick: Function0<*>, private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * A null error is passed through unchanged.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        SignInComposablesKt.RegistrationErrorMessage(modifier, enabled, error, onClick, composer, forced(changed))
}

/** Kind 0 restarts the resend-code prompt. */
class ResendOtpPromptRestartLambda(
    private val email: String, private val modifier: Modifier?, private val onResend: Function1<*, *>,
    private val changed: Int, private val default: Int, private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * onResend is stored as a Function1 and handed over as it is, followed by both masks.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        SignInComposablesKt.ResendOtpPrompt(email, modifier, onResend, composer, forced(changed), default)
}

class SignUpPromptRestartLambda(
    private val message: String, private val signUp: String, private val modifier: Modifier?,
    private val color: ColorFilter2?, private val onClick: Function0<*>, private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) =
        SignInComposablesKt.SignUpPrompt(message, signUp, modifier, color, onClick, composer, forced(changed))
}

/** Kind 0 restarts the sign-up message. */
class SignUpMessageRestartLambda(
    private val changed: Int, private val kind: Int, private val message: String, private val signUp: String,
    private val modifier: Modifier?, private val color: ColorFilter2?, private val onClick: Function0<*>,
) : Function2<Composer, Int, Unit> {
    /**
     * It holds the same values as SignUpPromptRestartLambda in a different field order. The call
     * puts them into SignUpMessage's order: message, signUp, modifier, color, onClick.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        SignInComposablesKt.SignUpMessage(message, signUp, modifier, color, onClick, composer, forced(changed))
}

/** Kind 1 restarts the row of social sign-in buttons. */
class SocialButtonsRestartLambda(
    private val changed: Int, private val kind: Int, private val onGoogleClicked: Function0<*>,
    private val onFacebookClicked: Function0<*>, private val onAppleClicked: Function0<*>,
) : Function2<Composer, Int, Unit> {
    /**
     * The callbacks go out in the order Google, Facebook, Apple, which matches the field order.
     */
    override fun invoke(composer: Composer, ignored: Int) = SignInComposablesKt.SocialSignInButtons(
        onGoogleClicked, onFacebookClicked, onAppleClicked, composer, forced(changed),
    )
}

// The click wrappers that SignInComposablesKt remembers for its rows and links.

/** Runs the captured click (kind 0 the link row, 1 the header's right element, 3 the sign-up link). */
class ClickCallbackLambda(private val kind: Int, private val onClick: Function0<*>?) : () -> Unit {
    override fun invoke() {
        // With a null callback the tap does nothing instead of failing.
        onClick?.invoke()
    }
}

/** The action row's tap (kind 0): hands the toggled state on. */
class ToggleClickLambda(
    private val onClick: Function1<Boolean, *>, private val enabled: Boolean, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Sends the opposite of the captured state, so enabled true sends false. The state is
        // fixed when the object is made, so repeated taps on one instance send the same value.
        onClick.invoke(!enabled)
    }
}

/** The resend-code link (kind 0): asks for a new code for the captured email. */
class ResendClickLambda(
    private val onResend: Function1<String, *>, private val email: String, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Sends the email captured at creation on every tap.
        onResend.invoke(email)
    }
}

/** The sign-up prompt's link (kind 0), remembered with the screen's context: runs the click. */
class SignUpClickLambda(
    private val context: android.content.Context?, private val onClick: Function0<*>, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Runs the click with no arguments.
        onClick.invoke()
    }
}
