package net.sydalor.android.otpflow

import android.graphics.Rect
import android.view.View
import net.sydalor.android.share2.ShareHelper
import net.sydalor.android.share.ShareAction
import net.sydalor.android.li.ShareContent
import androidx.compose.runtime.MutableState

/**
 * The share body that the obfuscated build had merged into RegisterFlow, moved here as it stood;
 * nothing calls it, and it waits on share2.ShareHelper and li.ShareContent, declared nowhere.
 */
internal object ShareAndSignal {
    suspend fun shareAndSignal(
        provider: ShareHelper,
        listener: ShareContent,
        shareScope: ShareAction,
        targetView: View,
        input: Rect,
        callback: MutableState<Boolean>
    ) {
        // The flag is true only while share runs; finally resets it even when share throws.
        try {
            callback.value = true
            provider.shareToTarget(listener, shareScope, targetView, input)
        } finally {
            callback.value = false
        }
    }
}
