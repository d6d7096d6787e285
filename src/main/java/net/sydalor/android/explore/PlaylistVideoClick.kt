package net.sydalor.android.explore

import android.content.Context
import androidx.core.os.bundleOf
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.analytics.GtmModule
import com.torvalix.app.core.common.model.screen.CurrentScreen
import com.torvalix.app.core.common.model.video.VideoModel
import com.torvalix.app.core.common.model.video.VideoPlaylistModel
import com.torvalix.app.core.storage.db.paper.screen.CurrentScreenBook
import mnn.Android.R
import net.sydalor.android.callbacks.NavigationHelper
import net.sydalor.android.display.DisplayUtils
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.video.VideoScreenHolder

/**
 * A tapped video of a playlist row (callbacks/ComposeLambda case 0 of the merged callbacks): the
 * playlist goes to the screen's video state and the vertical videos open at the tapped position.
 */
class PlaylistVideoClick(
    @JvmField val screenHolder: VideoScreenHolder,
    @JvmField val playlistModel: VideoPlaylistModel,
    @JvmField val gtmModule: GtmModule?,
    @JvmField val dispatcher: AnalyticsDispatcher?,
    @JvmField val context: Context?,
    @JvmField val navigator: NavigationHelper?,
) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        first as VideoModel
        val startPosition = second as Int
        val playlist = playlistModel.playlist
        // The playlist is published to the holder before any navigation check. It is
        // therefore updated even when no MainActivity is found or navigation is
        // unavailable.
        screenHolder.playlistFlow.value = playlist
        // The GTM event is sent only when the stored current screen is TOP_NEWS. The
        // playlist flow above is updated on every screen.
        if (CurrentScreenBook.read() == CurrentScreen.TOP_NEWS && gtmModule != null) {
            dispatcher?.sendGtmModule(gtmModule)
        }
        // If the context does not resolve to a MainActivity, the click does nothing beyond
        // the playlist update and the tracking call.
        val activity = DisplayUtils.findActivity(context) as? MainActivity
        // A null navigator, or an activity not ready yet, skips navigation.
        if (activity != null && activity.isReady && navigator != null) {
            // The start position travels to the vertical videos destination under
            // the "startPosition" key.
            (navigator as MainActivity).findNavController()
                ?.navigate(R.id.verticalVideosFragment, bundleOf("startPosition" to startPosition), null)
        }
        return Unit
    }
}
