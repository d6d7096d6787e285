/*
 * Runs one of two suspendable actions for the player details fragment, chosen by branch: 0 opens
 * the fragment's videoPath, and any other value shows the network retry snackbar after a
 * two-second delay.
 */
package net.sydalor.android.videoplayer

import androidx.constraintlayout.widget.ConstraintLayout
import com.torvalix.app.ui.video.player.PlayerDetailsFragment
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import mnn.Android.R
import net.sydalor.android.uiutil.UiHelper

internal suspend fun PlayerDetailsCoroutine(
    fragment: PlayerDetailsFragment,
    branch: Int
) {
    val fragment = fragment
    when (branch) {
        0 -> UiHelper.openUrl(
            fragment.requireContext(), fragment.videoPath
        )

        else -> {
            // With active cleared, the next offline idle state shows the snackbar at once and does
            // not wait through this delay again.
            fragment.myApplication?.active = false
            delay(2.seconds)
            (fragment.binding?.c as ConstraintLayout?)?.let {
                fragment.playerController = UiHelper.showNetworkRetrySnackbar(it) { PlayerStateAction(fragment, 1).invoke() }
            }
        }
    }
}
