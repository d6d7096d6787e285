package net.sydalor.android.jwpcontrols

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.jwplayer.pub.api.JWPlayer
import com.torvalix.app.core.common.model.video.JwVideoModel
import net.sydalor.android.autostart.AutoStartHelper
import net.sydalor.android.views.ViewFinder

/**
 * The gallery video page's lifecycle observer (its kind 1 of the merged PlayerLifecycleObserver):
 * on resume, a video whose auto-start is explicitly on starts the page's active player and hides
 * the thumbnail, even when no player is active. Missing settings or a null value count as off.
 */
class GalleryVideoLifecycleObserver(
    private val video: JwVideoModel,
    private val activePlayer: () -> JWPlayer?,
    private val thumbnail: () -> View,
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        if (video.videoSettings?.appAutoStart == true) {
            activePlayer()?.let { AutoStartHelper.startPlayback(it) }
            ViewFinder.hide(thumbnail())
        }
    }
}
