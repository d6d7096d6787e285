/*
 * Holds a Nativo ad in one row of a recycler feed. On bind, the item picks the TOP_STORIES or
 * OTHER_FEED section URL and gives the Holder the parent view, URL, adapter position and tags. The
 * Holder stores these, shows the static container and places the ad. The Holder is also the SDK
 * callback, so onReceiveAd places the ad again in the static or video container by type, and
 * onFail posts RemoveNativoItemEvent. setContent must run before any callback, because the
 * callbacks read parentView, position and feedTags.
 */
package mnn.Android.ui.ads

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import mnn.Android.api.Repository
import mnn.Android.api.event.RemoveNativoItemEvent
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.main.MainActivity
import net.sydalor.sdk.NativoSDK
import net.sydalor.sdk.ntvcore.NtvAdData
import org.greenrobot.eventbus.EventBus
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = NativoPlaceholderItem.Holder::class, layout = R.layout.item_nativo_placeholder)
class NativoPlaceholderItem(
    private val parentView: View,
    private val adPos: Int,
    private val isTopStories: Boolean,
    private val feedTags: HashMap<String, String>
) : AnnotationRecyclerItem() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // isTopStories true uses the TOP_STORIES URL, and false uses OTHER_FEED.
        val sectionType = (if (isTopStories) NativoAdHelper.NativoSection.TOP_STORIES else NativoAdHelper.NativoSection.OTHER_FEED)
        val nativoUrl = Repository.getNativoAdsUrl(sectionType)
        (viewHolder as Holder).setContent(parentView, nativoUrl, position, feedTags)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView), SimpleNtvSectionAdapter {

        /**
         * Set by setContent and used as the placement index in later callbacks.
         */
        private var position: Int = 0
        /**
         * Null until the first setContent call, and onFail does nothing while it is null.
         */
        private var parentView: View? = null
        private var feedTags: HashMap<String, String>? = null

        override fun needsDisplayClickOutURL(sectionURL: String?, nativoClickUrl: String) {
            ScreenOpener.openWebViewActivity(itemView.context as MainActivity, nativoClickUrl)
        }

        override fun needsDisplayLandingPage(sectionUrl: String?, campaignId: Int) {
            // Uses the recycler found inside the parent view, or the parent itself when there is
            // none; its hash is passed as Nativo.containerHash.
            val parentContainer = (parentView?.findViewById<RecyclerView>(R.id._recycler_view) ?: (parentView as ViewGroup))
            (itemView.context as MainActivity).startActivity(
                Intent(itemView.context as MainActivity, NativoWebviewActivity::class.java)
                    .putExtra("Nativo.sectionUrl", sectionUrl)
                    .putExtra("Nativo.campaignId", campaignId)
                    .putExtra("Nativo.containerHash", parentContainer.hashCode())
            )

        }

        override fun onFail(sectionUrl: String?, index: Int?) {
            if (parentView != null) {
                // Sends the current adapter position so the row can be removed where it is now,
                // even if items moved since binding.
                EventBus.getDefault().post(RemoveNativoItemEvent(adapterPosition))
            }
        }

        /**
         * Both containers are hidden and the main container height is set to wrap content first.
         * Then only the container that matches the ad type is shown. A null or unmatched type
         * leaves both hidden.
         */
        override fun onReceiveAd(sectionUrl: String?, adData: NtvAdData?, index: Int?) {
            itemView.findViewById<LinearLayout>(R.id._nativo_ad_main_container).isGone = true
            itemView.findViewById<LinearLayout>(R.id._nativo_video_main_container).isGone = true
            (itemView.findViewById<FrameLayout>(R.id._main_container).layoutParams).height = ViewGroup.LayoutParams.WRAP_CONTENT

            // Null when the parent has no recycler with this id, and the parent view is then used
            // as the scroll container.
            val recycler = parentView?.findViewById<RecyclerView>(R.id._recycler_view)

            // NATIVE and CLICK_OUT ads go into the static container, with its paid-for label
            // shown.
            if (adData?.adType == NtvAdData.NtvAdType.NATIVE || adData?.adType == NtvAdData.NtvAdType.CLICK_OUT) {
                itemView.findViewById<LinearLayout>(R.id._nativo_ad_main_container).isVisible = true
                NativoSDK.placeAdInView(
                    itemView.findViewById<LinearLayout>(R.id._nativo_ad_main_container),
                    recycler ?: parentView as ViewGroup,
                    sectionUrl,
                    position,
                    this,
                    feedTags
                )
                (itemView.findViewById<LinearLayout>(R.id._nativo_ad_main_container)
                    .findViewById<LinearLayout>(R.id._paid_for_container)).isVisible = true
            }

            // Both in-feed video types go into the video container, with that container's own
            // paid-for label.
            if (adData?.adType == NtvAdData.NtvAdType.IN_FEED_VIDEO || adData?.adType == NtvAdData.NtvAdType.IN_FEED_AUTO_PLAY_VIDEO) {
                itemView.findViewById<LinearLayout>(R.id._nativo_video_main_container).isVisible = true
                NativoSDK.placeAdInView(
                    itemView.findViewById<LinearLayout>(R.id._nativo_video_main_container),
                    recycler ?: parentView as ViewGroup,
                    sectionUrl,
                    position,
                    this,
                    feedTags
                )
                (itemView.findViewById<LinearLayout>(R.id._nativo_video_main_container)
                    .findViewById<LinearLayout>(R.id._paid_for_container)).isVisible = true
            }
        }

        /**
         * Stores the bind data, then resets both containers so a recycled row does not keep the
         * previous ad's container state. It always starts with the static container and leaves the
         * final choice of container to onReceiveAd.
         */
        fun setContent(
            view: View,
            nativoUrl: String,
            position: Int,
            feedTags: HashMap<String, String>,
        ) {
            parentView = view
            this.position = position
            this.feedTags = feedTags

            var adView = itemView.findViewById<LinearLayout>(R.id._nativo_ad_main_container)
            adView.isGone = true
            itemView.findViewById<LinearLayout>(R.id._nativo_video_main_container).isGone = true

            // Null when the parent has no recycler with this id; the placement below then falls
            // back to the parent view itself.
            var parentScrollView = parentView?.findViewById<RecyclerView>(R.id._recycler_view)

            adView = itemView.findViewById<LinearLayout>(R.id._nativo_ad_main_container)
            adView.isVisible = true
            NativoSDK.getAdTypeForIndex(nativoUrl, parentScrollView, this.position)
            // Placement uses the stored adapter position as its index, and the same value is used
            // again in onReceiveAd.
            NativoSDK.placeAdInView(
                adView,
                parentScrollView ?: parentView as ViewGroup,
                nativoUrl,
                this.position,
                this,
                this.feedTags
            )
            (adView.findViewById<LinearLayout>(R.id._paid_for_container)).isVisible = true
        }
    }
}
