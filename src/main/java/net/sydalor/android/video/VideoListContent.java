package net.sydalor.android.video;

import com.torvalix.app.core.common.model.video.VideoModel;

import java.util.List;

import kotlin.Unit;

/**
 * Restart lambda for VideoPlaylist that replays the caller's changed flags with bit 1 forced on.
 */
public final class VideoListContent implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final boolean $isConnected;
    public final kotlin.jvm.functions.Function1 $onSelect;
    public final net.sydalor.android.i4.s $modifier;
    public final VideoModel $selectedVideo;
    public final List $videos;

    public VideoListContent(List list, VideoModel videoModel, kotlin.jvm.functions.Function1 onSelect, boolean isConnected,
            net.sydalor.android.i4.s modifier, int changed) {
        this.$videos = list;
        this.$selectedVideo = videoModel;
        this.$onSelect = onSelect;
        this.$isConnected = isConnected;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        net.sydalor.android.t3.l composer = (net.sydalor.android.t3.l) obj;
        ((Integer) obj2).intValue();
        // Setting bit 1 makes the restarted call always re-run instead of skipping.
        int $changed = net.sydalor.android.t3.p.C(this.$$changed | 1);
        PlaylistSection.VideoPlaylist(this.$videos, this.$selectedVideo, this.$onSelect, this.$isConnected,
                this.$modifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
