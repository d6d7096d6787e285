package net.sydalor.android.tracking

import kotlin.coroutines.Continuation
import net.sydalor.android.qo.FeatureFlagValue
import net.sydalor.android.theme.ThemeEvent

/** The session header's last step: the user name flag joins the session and theme state. */
class RefreshingLambda(
    arity: Int,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (ThemeEvent, FeatureFlagValue) -> ThemeEvent {
    override suspend fun invoke(event: ThemeEvent, userName: FeatureFlagValue): ThemeEvent =
        ThemeEvent(event.value, event.visible, userName.enabled)
}
