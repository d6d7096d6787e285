/*
 * Bridge for JavaScript in the embed web view: when the page reports its content height in dip,
 * the ratio container is switched to that fixed pixel height with ratio 0f and mode 0, the same
 * state the fragment uses for embeds with a height value.
 */
package mnn.Android.ui.details

import android.view.View
import android.webkit.JavascriptInterface
import android.widget.Toast

import mnn.Android.TorvaLixApplication
import mnn.Android.R
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.RatioFrameLayout

class EmbedWebViewInterface (private val embedParent: View) {
    @JavascriptInterface
    fun sendEmbedHeight(newHeight: Int) {
        // JavascriptInterface methods run off the main thread, so view changes are posted to the
        // view's UI thread.
        embedParent.post {
            val lp = embedParent.findViewById<RatioFrameLayout>(R.id._ratio_container).layoutParams
            lp.height = UiUtils.pixFromDip(newHeight)
            embedParent.findViewById<RatioFrameLayout>(R.id._ratio_container).layoutParams = lp
            embedParent.findViewById<RatioFrameLayout>(R.id._ratio_container).ratio = 0f
            embedParent.findViewById<RatioFrameLayout>(R.id._ratio_container).ratioMode = 0
            Toast.makeText(TorvaLixApplication.INSTANCE, newHeight.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
