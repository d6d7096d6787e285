@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package net.sydalor.android.au0

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import mnn.Android.R
import net.sydalor.android.account2.AccountScreenKt
import net.sydalor.android.state3.ComposerUtils

/**
 * The account screens' composable lambdas that capture nothing: the delete-account dialog's text
 * (kind 8) and title (kind 9), built once in AccountScreenKt; and the restart of the recurring
 * donor banner (kind 0, the constructor with the caller's change mask).
 */
class BiFunction2 private constructor(private val kind: Int, private val changed: Int) : (Composer, Int) -> Unit {

    constructor(unused: Byte, kind: Int) : this(kind, 0)

    constructor(changed: Int) : this(0, changed)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> AccountScreenKt.recurringDonorBanner(composer, ComposerUtils.updateChangedFlags(this.changed or 1))
            else -> if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                compose(composer) {
                    Text(stringResource(if (kind == 9) R.string.delete_account_permanently
                        else R.string.request_to_permanently_delete_your_account_and_all_associated_personal_data))
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}

/** Runs [content] in the given composer, as the compiled lambdas do. */
private fun compose(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as Any as (Composer, Int) -> Unit).invoke(composer, 0)
}
