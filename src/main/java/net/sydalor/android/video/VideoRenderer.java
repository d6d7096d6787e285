/*
 * Composable lambda that replays one VideoCard.renderVideo call. Thirteen captured values go out
 * in field order, followed by the composer and a flags value derived from a constant. Each
 * invocation uses the same captured values and returns Unit.
 */
package net.sydalor.android.video;

import com.torvalix.app.core.common.model.video.VideoModel;
import com.torvalix.app.core.common.model.video.VideoPlaylistModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import net.sydalor.android.player3.PlayerPool;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;

public final class VideoRenderer implements Function2 {
        /**
         * Fields keep the constructor's positional order, which is also renderVideo's argument
         * order. ContentRenderer fills these same slots with differently named values, so the slot
         * position, not the name, decides the meaning.
         */
        public final VideoModel video;
        public final boolean autoPlay;
        public final boolean isMuted;
        public final boolean showControls;
        public final VideoPlaylistModel playlist;
        public final PlayerPool sizeInfo;
        public final net.sydalor.android.youtube3.YouTubePlayerHolder playerState;
        public final boolean isFullscreen;
        public final Function1 onPlay;
        public final Function1 onPause;
        public final Function1 onEnded2;
        public final Function1 onClick;
        /**
         * Passed last before the composer and not checked for null here, unlike ContentRenderer,
         * which throws before renderVideo when its holder is null.
         */
        public final VideoModelHolder config;

        public VideoRenderer(VideoModel videoModel, boolean autoPlay, boolean muted, boolean showControls, VideoPlaylistModel videoPlaylistModel,
                     PlayerPool sizeInfo, net.sydalor.android.youtube3.YouTubePlayerHolder vendorUIProperty, boolean isFullscreen,
                     Function1 onPlay, Function1 onPause, Function1 onEnded2,
                     Function1 onClick, VideoModelHolder config, int flags) {
            this.video = videoModel;
            this.autoPlay = autoPlay;
            this.isMuted = muted;
            this.showControls = showControls;
            this.playlist = videoPlaylistModel;
            this.sizeInfo = sizeInfo;
            this.playerState = vendorUIProperty;
            this.isFullscreen = isFullscreen;
            this.onPlay = onPlay;
            this.onPause = onPause;
            this.onEnded2 = onEnded2;
            this.onClick = onClick;
            this.config = config;
        }

        @Override
        public final Object invoke(Object composer, Object j) {
            Composer composer2 = (Composer) composer;
            // The first argument is cast to Composer without a check, and the integer argument j
            // does not affect the flags, which always come from updateChangedFlags on the same
            // constant.
            VideoCard.renderVideo(video, autoPlay, isMuted, showControls, playlist, sizeInfo, playerState, isFullscreen, onPlay, onPause, onEnded2, onClick, config, composer2, ComposerUtils.updateChangedFlags(196657));
            return Unit.INSTANCE;
        }
    }
