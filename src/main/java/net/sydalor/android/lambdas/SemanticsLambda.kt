package net.sydalor.android.lambdas

import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType

/**
 * The create-password screen's semantics blocks for its text fields (Modifier.semantics): kind 27
 * marks the email field and kind 28 the password field, so autofill offers the saved sign-in.
 */
class SemanticsLambda(@JvmField val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            27 -> receiver.contentType = ContentType.EmailAddress
            28 -> receiver.contentType = ContentType.Password
        }
    }
}
