/*
 * A story row with a small photo that can also list the stories of its content bundle. On bind,
 * the five-argument Holder.setContent resets the photo ratio and registers the holder for
 * media-set callbacks. It then shows, hides or leaves alone the bundle section, fills the bundle
 * list, and finally calls the base setContent. When the image view reports its media,
 * onStoryMediaSet sets the ratio mode from the aspect ratio. A tap on the row opens the story
 * details through FeedItemFactory. A tap on a bundle entry saves the bundle feed and opens the hub
 * peek pager at that index.
 */
package mnn.Android.ui.recycler

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import mnn.Android.api.SettingsManager
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.StoryMedia
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.StoryMediaImageView
import mnn.Android.ui.main.MainActivity
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

/**
 * Story item with a small photo and the list of its content bundle
 */

@HolderCreator(
    holder = ContentBundleSmallPhotoItem.Holder::class,
    layout = R.layout.item_content_bundle_small_image
)
class ContentBundleSmallPhotoItem(
    private val fragment: Fragment,
    private val feedUrl: String,
    private val card: StoryCard,
    private val content: StoryContent,
    private val tag: TagObject?,
    private val isFromTopFeed: Boolean
) : AnnotationRecyclerItem(), View.OnClickListener {

    /**
     * The holder is a local here and is not stored in a field.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as Holder
        holder.setContent(fragment, content, tag, card, isFromTopFeed)
        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // feedUrl is used only here, when the details screen is opened.
        FeedItemFactory.openDetails(fragment.activity as MainActivity, feedUrl, card, content)
    }

    //region holder
    class Holder(itemView: View) : WireStoryItemHolder(itemView), StoryMediaImageView.OnStoryMediaSetListener {

        override fun onStoryMediaSet(storyMedia: StoryMedia?) {
            // With null media, or media that has no aspect ratio, the ratio is 0.
            val ratio = storyMedia?.aspectRatio ?: 0f

            // portrait photos use ratio mode 1, others mode 2
            itemView._ratio_photo.ratioMode =
                if (ratio < 1f) 1 else 2
            itemView._ratio_photo.ratio = ratio
        }

        fun setContent(
            fragment: Fragment,
            content: StoryContent,
            tag: TagObject?,
            card: StoryCard,
            isFromTopFeed: Boolean
        ) {

            // The ratio is reset on every bind, so a recycled row does not keep the previous
            // photo's ratio.
            itemView._ratio_photo.ratio = 0f
            // The listener is registered before the base setContent runs at the end.
            itemView._iv_photo.setOnStoryMediaSetListener(this)

            val contentBundle = content.contentBundle
            // A content without a bundle or count, or a count of 0, takes the hidden branch.
            val contentBundleCount = contentBundle?.noOfContents ?: 0
            if (contentBundleCount > 0) {

                // When the row comes from the top feed, this code does not set the bundle
                // section's visibility, title or list.
                if (!isFromTopFeed) {
                    itemView._main_container_content_bundle.visibility = View.VISIBLE
                    itemView._tv_content_bundle_title.text = content.contentBundle!!.title

                    // feed may be null; both the click listener and the loop below check it.
                    val feedCardList: List<StoryCard>? = content.contentBundle!!.feed
                    // The list is set up again on every bind, unlike ChildTagHolder, which sets up
                    // its list only once per holder.
                    val adapter = UiUtils.setupLinearRecyclerView(itemView.context, itemView._contents_list)
                    // All bundle entries share one listener, which reads the feedCardList captured
                    // in this bind.
                    val clickListener = object : ContentBundleWireClickListener {
                        override fun onClick(index: Int) {
                            if (feedCardList.isNullOrEmpty()) return
                            // The whole bundle feed is saved through SettingsManager before the
                            // pager opens, and the index is passed on unchanged.
                            SettingsManager.saveHubPeekFeed(feedCardList)
                            ChildScreenOpener.openHubPeekPager(
                                itemView.context as MainActivity,
                                index
                            )
                        }
                    }

                    adapter.clear()
                    if (!feedCardList.isNullOrEmpty()) {
                        // Cards whose contents are null or empty are skipped; for example, three
                        // cards where the second has no contents give two entries.
                        for (it in feedCardList) {
                            val cardContentList = it.contents
                            val storyContent = cardContentList?.firstOrNull()
                            if (storyContent != null) {
                                // Each entry receives its card and the shared click listener.
                                adapter.add(ContentBundleWireItem(it, clickListener))
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                }

            } else {
                // With no bundle, the section is set to GONE and takes no space in the layout.
                itemView._main_container_content_bundle.visibility = View.GONE
            }
            // The base four-argument setContent runs last, after the bundle section and the media
            // listener are set.
            setContent(fragment, content, tag, card)
        }
    }
    //endregion
}

// View look-ups of the item_content_bundle_small_image layout (formerly Kotlin synthetic properties).
private val android.view.View._contents_list: androidx.recyclerview.widget.RecyclerView get() = findViewById(mnn.Android.R.id._contents_list)
private val android.view.View._iv_photo: mnn.Android.ui.controls.StoryMediaImageView get() = findViewById(mnn.Android.R.id._iv_photo)
private val android.view.View._main_container_content_bundle: android.view.View get() = findViewById(mnn.Android.R.id._main_container_content_bundle)
private val android.view.View._ratio_photo: mnn.Android.ui.controls.RatioFrameLayout get() = findViewById(mnn.Android.R.id._ratio_photo)
private val android.view.View._tv_content_bundle_title: android.widget.TextView get() = findViewById(mnn.Android.R.id._tv_content_bundle_title)
