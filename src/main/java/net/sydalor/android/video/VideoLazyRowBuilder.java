package net.sydalor.android.video;

import android.content.Context;

import com.torvalix.app.core.common.model.video.VideoModel;

import java.util.List;

import net.sydalor.android.lambdas2.z1;
import kotlin.Unit;

/**
 * Builds the LazyRow content: one item per video with a key and content type per index, all drawn
 * by VideoItemRenderer.
 */
public final class VideoLazyRowBuilder implements kotlin.jvm.functions.Function1 {
    public final Context $context;
    public final boolean $isConnected;
    public final kotlin.jvm.functions.Function1 $onSelect;
    public final float $titleHeight;
    public final VideoModel $selectedVideo;
    public final List $videos;
    public final float $cardWidth;

    public VideoLazyRowBuilder(List list, VideoModel videoModel, float cardWidth, boolean isConnected,
            kotlin.jvm.functions.Function1 onSelect, Context context, float titleHeight) {
        this.$videos = list;
        this.$selectedVideo = videoModel;
        this.$cardWidth = cardWidth;
        this.$isConnected = isConnected;
        this.$onSelect = onSelect;
        this.$context = context;
        this.$titleHeight = titleHeight;
    }

    @Override
    public final Object invoke(Object obj) {
        net.sydalor.android.l2.g $this$LazyRow = (net.sydalor.android.l2.g) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$LazyRow, "$this$LazyRow");
        net.sydalor.android.au0.w keySelector = new net.sydalor.android.au0.w((byte) 0, 6);
        List list = this.$videos;
        int size = list.size();
        z1 keyFactory = new z1(1, keySelector, list);
        net.sydalor.android.am.e contentType = new net.sydalor.android.am.e(list, 2);
        VideoItemRenderer itemRenderer = new VideoItemRenderer(list, this.$selectedVideo, this.$cardWidth,
                this.$isConnected, this.$onSelect, this.$context, this.$titleHeight);
        // Item count is taken once from the list; the list must not shrink while the row uses it
        // or get(index) can fail.
        $this$LazyRow.e(size, keyFactory, contentType, new net.sydalor.android.b4.h(2039820996, itemRenderer, true));
        return Unit.INSTANCE;
    }
}
