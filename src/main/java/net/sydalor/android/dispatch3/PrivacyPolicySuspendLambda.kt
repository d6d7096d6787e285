/*
 * Drives a privacy-policy fragment's state rendering as a hand-written coroutine body. Variant 0
 * collects the view model's state flow and renders each state. Any other variant runs a variant-0
 * instance inside repeatOnLifecycle(STARTED), so collection restarts each time the view reaches
 * STARTED and is cancelled when it drops below.
 */
package net.sydalor.android.dispatch3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torvalix.app.ui.onboarding.PrivacyPolicyFragment

class PrivacyPolicySuspendLambda(
    val variant: Int,
    val fragment: PrivacyPolicyFragment,
) {
    /**
     * The label marks the body as started. A second call throws for variant 0 and does nothing for
     * other variants.
     */
    var label = 0

    suspend fun invokeSuspend() {
        when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        label = 1
                        // Collects the view model's state; this never completes normally.
                        val viewModel = fragment.viewModelProvider.value
                        viewModel.stateFlow.collect { state ->
                            fragment.renderPrivacyState(state)
                        }
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            else -> {
                when (label) {
                    0 -> {
                        label = 1
                        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            PrivacyPolicySuspendLambda(0, fragment).invokeSuspend()
                        }
                    }

                    1 -> Unit

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
