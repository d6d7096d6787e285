/*
 * Suspends 2000 ms for variant 0, else 1500 ms, then sets the flag to false.
 */
package net.sydalor.android.carousel

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

private suspend fun ResetAfterDelay(
    variant: Int,
    target: MutableState<Boolean>,
) {
    delay(if (variant == 0) 2000L else 1500L)
    target.value = false
}
