/*
 * Builds the article's top section row. It fills in the category, title and subtitle and recolours
 * them for live blogs. It puts the lead media into a nested list that is backed by one lazily
 * created ItemAdapterState. initializeViewBinding chooses what goes into that list: a YouTube
 * video lead goes straight to bindLead, otherwise a blended gallery takes the place of the lead,
 * and bindLead turns video, embed or other leads into rows. The same adapter instance backs leadRv
 * and receives audio events, which onItemAction passes on to the rows that listen for them.
 */
package net.sydalor.android.article4

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvalix.app.core.android.screen.isTabletScreen
import com.torvalix.app.core.common.model.article.ArticleEmbedLead
import com.torvalix.app.core.common.model.article.ArticleVideoLead
import com.torvalix.app.core.common.model.article.BaseLeadType
import com.torvalix.app.core.common.model.article.BlendedGallery
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.core.common.model.video.JwVideoModel
import com.torvalix.app.core.common.model.video.VideoModel
import com.torvalix.app.core.common.model.video.VideoModelType
import com.torvalix.app.core.common.model.video.YtVideoModel
import net.sydalor.android.youtube3.YouTubePlayerHolder as VendorUIProperty
import com.uber.rxdogtag.EmbedItemFactory
import mnn.Android.R
import net.sydalor.android.articlefeed.ArticleActionHandler
import net.sydalor.android.autostart.AutoStartHelper
import net.sydalor.android.blendedgallery.BlendedGalleryItem
import net.sydalor.android.callbacks.NavigationHelper
import net.sydalor.android.tagged.StringUtils
import net.sydalor.android.leaditems.endsWithHeading
import net.sydalor.android.leaditems.toViewItemsWithDefaults
import androidx.lifecycle.LifecycleOwner
import net.sydalor.android.logging.LogTree
import net.sydalor.android.player3.PlayerPool
import net.sydalor.android.video.VideoScreenHolder
import net.sydalor.android.recycler.ItemAdapterState
import net.sydalor.android.views.hide as hideView
import net.sydalor.android.views.show as showView
import net.sydalor.android.consent.DianomiConsentInjector as TaskWrapper
import net.sydalor.android.video2.VideoViewModel
import net.sydalor.android.viewbinding.LeadTopSectionBinding
import net.sydalor.android.viewholder.BindingAdapter

/**
 * Takes the activity, player pool, lifecycle owner, fragment manager and handlers mostly to hand
 * them on to the rows it builds for the lead.
 */
internal class ArticleTopSectionItem(
    private val isDarkMode: Boolean,
    private val useCompactLayout: Boolean,
    private val categoryText: String?,
    private val titleText: String?,
    private val subtitleText: String?,
    private val graphQlQueryType: GraphqlQueryType,
    private val blendedGallery: BlendedGallery?,
    private val lead: BaseLeadType?,
    private val fa: FragmentActivity,
    private val videoPlayer: PlayerPool,
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    private val viewsList: List<*>,
    private val sectionName: String?,
    private val analytics: NavigationHelper?,
    private val navigator: ArticleActionHandler?,
    private val eventHandler: TaskWrapper,
    private val trackingSource: VideoScreenHolder
) : BindingAdapter<LeadTopSectionBinding>(), ArticleAudioListener {
    /**
     * Created on the first read of adapter and then kept for the life of this item, so leadRv and
     * onItemAction work on the same instance.
     */
    private val adapterLazy = lazy { ItemAdapterState() }

    override fun getLayout(): Int = R.layout.article_top_section_item


    /**
     * Passes an audio event on to the rows. Each row that implements ArticleAudioListener gets the
     * same item and flag, and the safe cast skips the other rows. With no rows the loop is never
     * entered.
     */
    override fun onItemAction(item: VideoViewModel, isPlaying: Boolean) {
        if (adapter.totalItemCount != 0) {
            val itemCount = adapter.totalItemCount
            // The count is read once before looping, so rows added during the callbacks are not
            // visited.
            for (i in 0 until itemCount) {
                (adapter.getItemAt(i) as? ArticleAudioListener)?.onItemAction(item, isPlaying)
            }
        }
    }

    val adapter: ItemAdapterState
        get() = adapterLazy.value


    /**
     * Only logs that the row is visible; all the view content is set in initializeViewBinding.
     */
    override fun bind(viewBinding: LeadTopSectionBinding, position: Int) {
        LogTree.logClassEvent(LogTree.logger, "FragmentLifecycle", ArticleTopSectionItem::class.java, " is visible")
    }


    override fun initializeViewBinding(view: View): LeadTopSectionBinding {
        val binding = LeadTopSectionBinding.bind(view)

        binding.articleCategoryTv.text = categoryText
        binding.articleTitleTv.text = titleText

        // Live blogs hide the background view and image, so the text is recoloured to stay
        // readable: white in dark mode, black otherwise. Other query types keep the colours from
        // the layout.
        if (graphQlQueryType.isLiveBlog()) {
            binding.apply {
                background.hideView()
                backgroundIv.hideView()
                val textColor = if (isDarkMode) R.color.white else R.color.black
                val color = view.context.getColor(textColor)
                articleCategoryTv.setTextColor(color)
                articleTitleTv.setTextColor(color)
            }
        }

        // A null or empty subtitle hides its view. Otherwise the view is shown, and on live blogs
        // it gets the same white-or-black colour as the title.
        if (subtitleText.isNullOrEmpty()) {
            binding.articleSubTitleTv.hideView()
        } else {
            binding.articleSubTitleTv.showView()
            binding.articleSubTitleTv.text = subtitleText

            if (graphQlQueryType.isLiveBlog()) {
                val textColor = if (isDarkMode) R.color.white else R.color.black
                binding.articleSubTitleTv.setTextColor(view.context.getColor(textColor))
            }
        }

        // With no lead, nothing is added and leadRv keeps its layout visibility, even when a
        // blended gallery is set.
        lead?.let { sourceLead ->
            if (sourceLead is ArticleVideoLead && sourceLead.videoModel is YtVideoModel) {
                // A YouTube video lead is bound directly, so it takes precedence over any blended
                // gallery. For example, a video lead with a YtVideoModel plus a gallery shows only
                // the video.
                bindLead(binding, trackingSource)
            } else {
                // For any other lead, a non-null blended gallery takes the place of the lead. With
                // a JwVideoModel lead and a gallery, only the gallery row is added. bindLead runs
                // only when the gallery is null.
                blendedGallery?.let {
                    binding.leadRv.visibility = View.VISIBLE

                    binding.leadRv.apply {
                        layoutManager = LinearLayoutManager(view.context)
                        // Qualified with this@ because inside apply the bare name would refer to
                        // the RecyclerView's own adapter property.
                        adapter = this@ArticleTopSectionItem.adapter
                    }

                    // Uses add, so the gallery row joins whatever rows the shared adapter already
                    // holds.
                    adapter.add(
                        BlendedGalleryItem(
                            isDarkMode,
                            useCompactLayout,
                            it,
                            fa,
                            fragmentManager,
                            lifecycleOwner.lifecycle,
                            analytics
                        )
                    )

                } ?: bindLead(binding, trackingSource)
            }
        }

        return binding
    }

    /** Plays the lead row's pooled player; its start waits on the player's licence check. */
    private fun playLead(item: LeadMediaItem, video: Any?) {
        // The key comes from the tapped video when it is a VideoModel. A null key returns here
        // without touching the pool.
        val key = item.resolveVideoKey(video as? VideoModel) ?: return
        videoPlayer.play(key)
        // The player is fetched only after play(key), and startPlayback runs only if the pool
        // returns a player for that key.
        videoPlayer.getPlayer(key)?.let { AutoStartHelper.startPlayback(it) }
    }

    /**
     * Turns the lead into rows of the shared adapter. The trackingSource parameter shadows the
     * field of the same name, and the parameter is the value handed to the rows.
     */
    fun bindLead(binding: LeadTopSectionBinding, trackingSource: VideoScreenHolder) {
        // Returns before leadRv is shown when there is no lead.
        lead ?: return
        binding.leadRv.apply {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = this@ArticleTopSectionItem.adapter
        }

        // Video and embed leads each add one row. Any other lead type hands its rows from
        // toViewItemsWithDefaults to replaceItems instead.
        when (lead) {
            is ArticleVideoLead -> {
                (lead.videoModel as? JwVideoModel)?.let {
                    // A JW model is prepared in the pool before its row is built; other model
                    // types skip this step.
                    videoPlayer.preparePlayer(it)
                }

                val isTablet = fa.isTabletScreen()
                // JW and YouTube models are copied with videoType set to WithCaptions. Any other
                // model type is passed on unchanged.
                val videoModel = when (val model = lead.videoModel) {
                    is JwVideoModel -> model.copy(videoType = VideoModelType.WithCaptions)
                    is YtVideoModel -> model.copy(videoType = VideoModelType.WithCaptions)
                    else -> model
                }
                // Built from the screen holder, lifecycle owner and activity, and passed into the
                // row.
                val vendorUIProperty = VendorUIProperty(
                    trackingSource,
                    lifecycleOwner,
                    fa
                )

                // Captions are shown only with the compact layout.
                // The row's play tap (its onPlayerEvent, so bit 262144 is off the defaults mask)
                // plays the pool's player for the row's key.
                lateinit var leadItem: LeadMediaItem
                // The play callback reads leadItem, which is assigned by also only after the
                // constructor returns. If the callback ran before that point, the lateinit read
                // would throw.
                adapter.add(
                    LeadMediaItem(isDarkMode, isTablet, videoModel, null, null, lifecycleOwner, videoPlayer, vendorUIProperty,
                        useCompactLayout, null, null, null, null, null, false, null, { video: Any? -> playLead(leadItem, video) }, null, null, false, 8092696).also { leadItem = it }
                )
            }
            is ArticleEmbedLead -> {
                // The embed row is built from the lead's data, caption, link behaviour and HTML
                // path, with eventHandler passed as the deeplink handler.
                this.adapter.add(
                    EmbedItemFactory.createEmbedItem(
                        activity = fa,
                        data = lead.data,
                        isDarkMode = isDarkMode,
                        embedCaption = lead.embedCaption,
                        useCompactLayout = useCompactLayout,
                        deeplinkHandler = eventHandler,
                        openLinksInApp = lead.linkBehavior,
                        htmlPath = lead.htmlQueryPath
                    )
                )
            }
            else -> {
                // imageAutoScale follows endsWithHeading on viewsList. Unlike the other branches,
                // this one calls replaceItems instead of adding a single row.
                adapter.replaceItems(
                    lead.toViewItemsWithDefaults(
                        isDarkMode = isDarkMode,
                        activity = fa,
                        useCompactLayout = useCompactLayout,
                        videoPlayer = videoPlayer,
                        lifecycleOwner = lifecycleOwner,
                        fragmentManager = fragmentManager,
                        imageAutoScale = viewsList.endsWithHeading(),
                        sectionName = sectionName,
                        analytics = analytics,
                        navigator = navigator,
                        deeplinkHandler = eventHandler,
                        trackingSource = trackingSource
                    )
                )
            }
        }
    }
}
