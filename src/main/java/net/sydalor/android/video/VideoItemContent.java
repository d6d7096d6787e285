package net.sydalor.android.video;

import com.torvalix.app.core.common.model.video.VideoModel;

import kotlin.Unit;

/**
 * Restart lambda that re-invokes VideoCard with the captured arguments; the trailing int is not
 * kept.
 */
public final class VideoItemContent implements kotlin.jvm.functions.Function2 {
    public final float $titleHeight;
    public final boolean $selected;
    public final net.sydalor.android.i4.s $modifier;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final float $cardWidth;
    public final VideoModel $video;

    public VideoItemContent(VideoModel videoModel, boolean selected, float cardWidth, kotlin.jvm.functions.Function0 onClick,
            net.sydalor.android.i4.s modifier, float titleHeight, int i) {
        this.$video = videoModel;
        this.$selected = selected;
        this.$cardWidth = cardWidth;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$titleHeight = titleHeight;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        net.sydalor.android.t3.l composer = (net.sydalor.android.t3.l) obj;
        ((Integer) obj2).intValue();
        // Force bit 1 so the restarted call always re-runs rather than skipping.
        int $changed = net.sydalor.android.t3.p.C(1);
        PlaylistSection.VideoCard(this.$video, this.$selected, this.$cardWidth, this.$onClick, this.$modifier,
                this.$titleHeight, composer, $changed);
        return Unit.INSTANCE;
    }
}
