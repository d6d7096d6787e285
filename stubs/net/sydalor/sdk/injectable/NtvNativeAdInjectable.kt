// Stand-in for the native-ad SDK's native ad view contract (no registry serves that SDK): the
// members the app's NativeAdInjectable fills. The stand-in SDK serves no ads.
package net.sydalor.sdk.injectable

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import java.util.Date

interface NtvNativeAdInjectable : NtvInjectable {
    var titleLabel: TextView
    var authorLabel: TextView
    var dateLabel: TextView?
    var previewImageView: ImageView
    var authorImageView: ImageView
    var adChoicesImageView: ImageView
    var previewTextLabel: TextView?
    val isiContentView: FrameLayout?
    val shouldPrependAuthorByline: Boolean

    fun displaySponsoredIndicators(isSponsored: Boolean)

    fun formatDate(date: Date?): String?
}
