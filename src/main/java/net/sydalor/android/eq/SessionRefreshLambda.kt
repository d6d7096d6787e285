package net.sydalor.android.eq

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import net.sydalor.android.logging.LogTree

// Variant 0 saves the session key directly; any other variant first switches to the view model's dispatcher.
class SessionRefreshLambda(
    val variant: Int,
    val viewModel: SessionViewModel,
    val sessionKey: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Recursion ends here: the else branch re-invokes this class with variant 0 after switching
     * dispatchers, so that path saves exactly once.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                LogTree.logger.e()
                viewModel.sessionStore.saveCookies(sessionKey)
            }

            else -> {
                // The save runs on the view model's injected dispatcher rather than the caller's
                // context.
                withContext(
                    viewModel.scope,
                    SessionRefreshLambda(
                        variant = 0,
                        viewModel = viewModel,
                        sessionKey = sessionKey,
                    ),
                )
            }
        }
    }
}
