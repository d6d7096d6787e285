/*
 * Keeps the six arguments of the check-your-inbox call and replays showCheckYourInbox when invoked
 * with a Composer, but only for id 2. The first two values are cast to ConfirmEmailUiState and
 * Modifier, and the next four to the callback types the call takes.
 */
package net.sydalor.android.account2

import net.sydalor.android.ui.state.ConfirmEmailUiState

/**
 * Kind 2 of callbacks/ComposeLambda, split out of the merged class: the restart of the sign-in
 * sheet's check-your-inbox screen (AccountScreenKt.showCheckYourInbox) with the same arguments.
 */
class CheckInboxRestart(
    @JvmField val component1: Any?,
    @JvmField val component2: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val id: Int
) : (Any?, Any?) -> Any? {

    /**
     * The flags value is dropped. The replayed call always gets updateChangedFlags(1), whatever
     * mask the caller had.
     */
    constructor(
        component1: Any?, component2: Any?, third: (() -> Any?)?, fourth: (() -> Any?)?,
        fifth: ((Any?) -> Any?)?, sixth: Any?, flags: Int, id: Int
    ) : this(component1, component2, third, fourth, fifth, sixth, id)

    override fun invoke(first: Any?, second: Any?): Any? {
        // Any id other than 2 makes no call and still returns Unit.
        when (id) {
            2 -> {
                val model = component1 as ConfirmEmailUiState
                val modifier = component2 as androidx.compose.ui.Modifier?
                val composer = first as androidx.compose.runtime.Composer
                second as Int
                AccountScreenKt.showCheckYourInbox(
                    model, modifier, third as (() -> Any?)?, fourth as (() -> Any?)?,
                    fifth as ((Any?) -> Any?)?, sixth as (() -> Any?)?, composer, net.sydalor.android.state3.ComposerUtils.updateChangedFlags(1)
                )
            }
        }
        return Unit
    }
}
