/*
 * Shows a story card in a feed list with a video poster and, for Top Stories items, plays that
 * video inline through the JW Player SDK. The item binds a nested Holder, which loads the poster
 * through Glide, then decides whether to autoplay muted or wait for a tap on the thumbnail. Both
 * paths call initPlayer, which sets up one player per item object and picks a config with or
 * without a pre-roll ad from a counter kept in SettingsManager. Fullscreen requests and taps on
 * the card both open the details screen.
 */
package mnn.Android.ui.recycler

import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.ads.ima.ImaAdvertisingConfig
import com.jwplayer.pub.api.fullscreen.FullscreenHandler
import com.jwplayer.pub.api.license.LicenseUtil
import com.jwplayer.pub.api.media.ads.AdBreak
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.jwplayer.pub.view.JWPlayerView

import java.util.ArrayList

import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.api.SettingsManager
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.TagObject
import mnn.Android.extensions.ExtensionFunctions.gone
import mnn.Android.extensions.ExtensionFunctions.visible
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.NetworkImageView
import mnn.Android.ui.controls.RatioFrameLayout
import mnn.Android.ui.main.MainActivity

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

/**
 * The annotation ties this item to the nested Holder and the layout it inflates, so every view id
 * looked up below must exist in that layout.
 */
@HolderCreator(holder = JwPlayerVideoItem.Holder::class, layout = R.layout.item_jwplayer_video)
@RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
class JwPlayerVideoItem(
    private val fragment: Fragment,
    private val feedUrl: String,
    private val card: StoryCard,
    private val content: StoryContent,
    private val tag: TagObject?,
    var jwAdCheck: String,
    var isTopStories: Boolean = false
) : AnnotationRecyclerItem(), View.OnClickListener {
    /**
     * Belongs to the item, not to the holder, so once set it stays set across rebinds and later
     * initPlayer calls on this item do nothing.
     */
    var mPlayer: JWPlayer? = null

    val player: JWPlayer?
        get() {
            // Yields the same value as mPlayer, which is null until initPlayer has assigned it.
            return mPlayer ?: null
        }

    fun initPlayer(
        fragment: Fragment,
        jwPlayerView: JWPlayerView,
        jwMediaId: String,
        fullscreenHandler: FullscreenHandler,
        content: StoryContent,
        isMute:Boolean=false
    ) {
        // Any exception is sent to Crashlytics and not rethrown. If it happens after mPlayer is
        // assigned, later calls skip setup because mPlayer is no longer null.
        try {
            // The player is only set up once
            if (mPlayer == null) {
                // Set up the LicenseUtil

                val licenseUtil = LicenseUtil()
                // The license key is registered before the player is read from the view, so it is
                // in place before setup runs.
                licenseUtil.setLicenseKey(
                    fragment.requireContext(),
                    fragment.requireActivity().getString(R.string.jwplayer_developer_license_key)
                )
                mPlayer = jwPlayerView.player
                mPlayer?.setFullscreenHandler(fullscreenHandler)
                // Set a playlist item
                val playlistItem = PlaylistItem.Builder()
                    .file("https://cdn.jwplayer.com/manifests/$jwMediaId.m3u8")
                    .title(content.headline)
                    .build()
                val playlist = ArrayList<PlaylistItem>()
                playlist.add(playlistItem)
                // A single break with offset "pre" runs as a pre-roll before the one playlist
                // entry, using the ad tag that SettingsManager returns for jwAdCheck.
                val ads = ArrayList<AdBreak>()
                val adBreak: AdBreak = AdBreak.Builder()
                    .tag(arrayOf(SettingsManager.getJwAdUrl(jwAdCheck)))
                    .offset("pre")
                    .build()
                ads.add(adBreak)
                val imaAdvertisingConfig: ImaAdvertisingConfig =
                    ImaAdvertisingConfig.Builder()
                        .schedule(ads)
                        .build()
                // Both configs share the same playlist and autostart. They differ only in whether
                // the ad schedule is attached.
                val adConfig = PlayerConfig.Builder()
                    .playlist(playlist)
                    .advertisingConfig(imaAdvertisingConfig)
                    .autostart(true)
                    .build()

                val config = PlayerConfig.Builder()
                    .playlist(playlist)
                    .autostart(true)
                    .build()

                // The counter lives in SettingsManager, so every item's player advances the same
                // count.
                val count = SettingsManager.jwPlayerBreakCount

                // While the count is at or below X, ads play on multiples of X. After that, Y
                // takes over. For example, with X=3 and Y=5, counts 0 and 3 get adConfig, counts
                // 1, 2 and 4 get config, and count 5 gets adConfig again. A zero X or Y skips its
                // branch, so no modulo by zero can happen.
                if (SettingsManager.jwPlayerXBreakCount != 0 && count <= SettingsManager.jwPlayerXBreakCount) {
                    if ((count %SettingsManager.jwPlayerXBreakCount ) == 0) {
                        mPlayer?.setup(adConfig)
                    } else {
                        mPlayer?.setup(config)
                    }
                } else if (SettingsManager.jwPlayerYBreakCount != 0) {
                    if ((count) % SettingsManager.jwPlayerYBreakCount == 0) {
                        mPlayer?.setup(adConfig)
                    } else {
                        mPlayer?.setup(config)
                    }
                } else {
                    mPlayer?.setup(config)
                }
                // Mute is applied after setup. Autoplay passes true, while a tap relies on the
                // false default.
                mPlayer?.setMute(isMute)
                // Runs only when a player was actually set up, so the count grows by one per
                // set-up player, not per bind.
                SettingsManager.setJwPlayerBreakCount(SettingsManager.jwPlayerBreakCount + 1)
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, adapterPosition: Int) {
        val holder = viewHolder as Holder
        holder.setContent(fragment, content, tag)
        // The whole row opens details, while the thumbnail gets its own listener below for Top
        // Stories items.
        holder.itemView.setOnClickListener(this)
        // Taken from the first media entry only. It is null if there is no media or no id, and
        // then the item acts as a plain story card.
        val jwMediaId = content.media?.firstOrNull()?.jwMediaId
        // A recycled holder may still show another item's player, so the thumbnail state is
        // restored before anything else.
        holder.itemView.findViewById<NetworkImageView>(R.id._iv_thumbnail).visible()
        holder.itemView.findViewById<JWPlayerView>(R.id.jwPlayerView).gone()
        holder.itemView.findViewById<ImageView>(R.id._iv_jw_indicator).visible()
        holder.itemView.findViewById<NetworkImageView>(R.id._iv_thumbnail).setOnClickListener(null)
        holder.itemView.findViewById<NetworkImageView>(R.id._iv_thumbnail).isClickable = false
        // Only Top Stories items with a media id swap the thumbnail for an inline player. Every
        // other item just opens the details screen on click.
        if (isTopStories && jwMediaId != null) {
            // With autoplay on, the player starts muted as soon as the row is bound, and the
            // thumbnail is hidden so it cannot be tapped.
            if(SettingsManager.mobileAutoplayTopNewsVideo) {
                holder.itemView.findViewById<NetworkImageView>(R.id._iv_thumbnail).gone()
                holder.itemView.findViewById<JWPlayerView>(R.id.jwPlayerView).visible()
                holder.itemView.findViewById<ImageView>(R.id._iv_jw_indicator).gone()
                initPlayer(
                    fragment,
                    holder.itemView.findViewById(
                        R.id.jwPlayerView
                    ),
                    jwMediaId,
                    handler, content, true
                )
            }
            // Without autoplay, tapping the poster swaps it for the player and starts playback
            // with sound. The click does not reach the row's details listener.
            holder.itemView.findViewById<NetworkImageView>(R.id._iv_thumbnail)
                .setOnClickListener {
                    holder.itemView.findViewById<NetworkImageView>(R.id._iv_thumbnail).gone()
                    holder.itemView.findViewById<JWPlayerView>(R.id.jwPlayerView)
                        .visible()
                    holder.itemView.findViewById<ImageView>(R.id._iv_jw_indicator).gone()
                    initPlayer(
                        fragment,
                        holder.itemView.findViewById(
                            R.id.jwPlayerView
                        ),
                        jwMediaId,
                        handler, content
                    )
                }
        }
    }

    /**
     * Passes jwAdCheck on so the details screen can choose its own ad tag.
     */
    override fun onClick(v: View?) {
        FeedItemFactory.openDetails(fragment.activity as MainActivity, feedUrl, card, content,jwAdCheck)
    }

    /**
     * Adds the video poster and tablet margins on top of the wire-story binding done in
     * WireStoryItemHolder.
     */
    class Holder constructor(itemView: View) : WireStoryItemHolder(itemView) {
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
        override fun setContent(
            fragment: Fragment,
            content: StoryContent,
            tag: TagObject?,
            card: StoryCard?
        ) {
            // Clears any image left from a previous binding before Glide loads the new poster into
            // the same view.
            itemView.findViewById<NetworkImageView>(R.id._iv_thumbnail)
                .load(null)
            // Only tablets get the extra margin, applied equally on all four sides of the photo
            // frame.
            if (DeviceUtils.isTablet()) {
                val margin =
                    itemView.context.resources.getDimensionPixelSize(R.dimen.story_item_margin)
                UiUtils.setViewMargin(
                    itemView.findViewById<RatioFrameLayout>(R.id._ratio_photo),
                    margin,
                    margin,
                    margin,
                    margin
                )
            }
            try {
                // The poster address is built from the first media entry's id, the same id
                // initPlayer uses for the stream manifest.
                val imageUrl = "https://cdn.jwplayer.com/v2/media/${content.media?.firstOrNull()?.jwMediaId}/poster.jpg"
                Glide.with(itemView.context)
                    .asBitmap()
                    .load(GlideUrl(imageUrl))
                    .listener(object : RequestListener<Bitmap?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false leaves failure handling to Glide's defaults.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // You can return true if you handle the setting yourself,
                            // or false if Glide should automatically set the bitmap to the target
                            return false
                        }
                    })
                    .into(itemView.findViewById<NetworkImageView>(R.id._iv_thumbnail))

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The card is passed as null to the parent even though setContent takes one.
            super.setContent(fragment, content, tag, null)
        }

    }

    /**
     * The handler is made when the item is constructed, so it exists by the time onBindViewHolder
     * passes it to initPlayer. It turns a fullscreen request from the player into the same
     * navigation as tapping the card.
     */
    var handler: FullscreenHandler = object : FullscreenHandler {
        override fun onFullscreenRequested() {
            FeedItemFactory.openDetails(fragment.activity as MainActivity, feedUrl, card, content,jwAdCheck)
        }

        // The remaining callbacks are empty, so the player's own fullscreen exit, rotation and
        // layout changes have no effect on the list.
        override fun onFullscreenExitRequested() {
        }

        override fun onAllowRotationChanged(b: Boolean) {}
        override fun updateLayoutParams(layoutParams: ViewGroup.LayoutParams?) {}
        override fun setUseFullscreenLayoutFlags(b: Boolean) {}
    }

}
