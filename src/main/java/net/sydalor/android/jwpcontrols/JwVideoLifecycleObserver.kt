package net.sydalor.android.jwpcontrols

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.jwplayer.pub.api.JWPlayer
import com.torvalix.app.core.common.model.video.JwVideoModel
import net.sydalor.android.autostart.AutoStartHelper
import net.sydalor.android.player3.PlayerPool

/**
 * The video screen's lifecycle observer (its kind 2 of the merged PlayerLifecycleObserver): on
 * resume, a video whose auto-start is explicitly on plays through the pool, and the screen's player,
 * when it has one, starts playback. Missing settings or a null value count as off.
 */
class JwVideoLifecycleObserver(
    private val video: JwVideoModel,
    private val playerPool: PlayerPool,
    private val player: () -> JWPlayer?,
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        if (video.videoSettings?.appAutoStart == true) {
            playerPool.play(video.key)
            player()?.let { AutoStartHelper.startPlayback(it) }
        }
    }
}
