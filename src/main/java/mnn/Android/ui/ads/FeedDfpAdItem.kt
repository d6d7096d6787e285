/*
 * Shows a banner ad as one row of a recycler feed. The item keeps its placement settings and
 * passes them to its Holder on every bind. The Holder starts a banner load through DfpAdHelper
 * only when the row's ad container does not already hold a POBBannerView as its first child. A
 * recycled row that still holds its banner therefore keeps it and is not loaded again.
 */
package mnn.Android.ui.ads

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import mnn.Android.R
import mnn.Android.api.data.story.TagObject
import mnn.Android.extensions.logD
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = FeedDfpAdItem.Holder::class, layout = R.layout.item_feed_dfp_ad)
class FeedDfpAdItem(
    adPosition: Int,
    private val adUnitIdIndex: Int,
    private val feedTags: List<TagObject>,
    private val adSection: DfpAdHelper.AdSection,
    private val contentUrl: String
) : AnnotationRecyclerItem() {

    /** Unique per ad placement. */
    private val holderId = "dfp_ad_${adPosition}_${System.currentTimeMillis()}"

    /**
     * The id joins adPosition with the creation time in milliseconds, so adPosition 3 gives
     * "dfp_ad_3_" followed by that time; two items for the same slot made at different times get
     * different ids.
     */
    override fun getViewHolderId() = holderId

    /**
     * The position logged by the Holder is the adapter position from this call, not the adPosition
     * given to the constructor.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as Holder).setContent(position, adUnitIdIndex, feedTags, adSection, contentUrl)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setContent(
            i: Int,
            adUnitIdIndex: Int,
            feedTags: List<TagObject>,
            adSection: DfpAdHelper.AdSection,
            contentUrl: String
        ) {
            // Only the first child of the container is checked.
            if (itemView.findViewById<FrameLayout>(R.id._ad_container).getChildAt(0) !is POBBannerView) {
                logD("ad #${i} loading...")
                DfpAdHelper.loadBannerAd(
                    itemView.context,
                    itemView.findViewById(R.id._ad_container),
                    itemView,
                    adUnitIdIndex,
                    adSection,
                    feedTags,
                    contentUrl
                )
            } else {
                // The row already holds a banner from an earlier bind, so nothing is loaded.
                logD("ad #${i} recycled")
            }
        }
    }
}
