/*
 * Per-item content for a lazy row: given the item scope, an index, a composer and change flags, it
 * looks up the video at that index, decides whether it is selected, and draws it with
 * PlaylistSection.VideoCard. The click action is a NoInternetClickAction kept in the composer's
 * remembered slot, so it is rebuilt only when its inputs change. The index must be within $videos,
 * and VideoLazyRowBuilder registers exactly $videos.size() items over the same list.
 */
package net.sydalor.android.video;

import android.content.Context;

import com.torvalix.app.core.common.model.video.VideoModel;

import java.util.List;

import kotlin.Unit;

public final class VideoItemRenderer implements kotlin.jvm.functions.Function4 {
    public final Context $context;
    public final boolean $isConnected;
    public final kotlin.jvm.functions.Function1 $onSelect;
    public final float $titleHeight;
    public final VideoModel $selectedVideo;
    public final List $videos;
    public final float $cardWidth;

    public VideoItemRenderer(List list, VideoModel videoModel, float cardWidth, boolean isConnected,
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
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return e(obj, obj2, obj3, obj4);
    }

    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        net.sydalor.android.l2.c $this$items = (net.sydalor.android.l2.c) obj;
        int index = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int changedIn = ((Number) obj4).intValue();
        int $changed;
        // When the caller has not already settled the scope bits (mask 6), they become 4 if the
        // scope changed or 2 if not; the index bits (mask 0x30) likewise become 32 or 16.
        if ((changedIn & 6) == 0) {
            $changed = (((androidx.compose.runtime.Composer) composer).changed($this$items) ? 4 : 2) | changedIn;
        } else {
            $changed = changedIn;
        }
        if ((changedIn & 0x30) == 0) {
            $changed |= ((androidx.compose.runtime.Composer) composer).changed(index) ? 32 : 16;
        }
        // Rendering is skipped only when the masked flags equal 146, made of scope same (2), index
        // same (16) and bit 128 from the incoming flags, with the force bit 1 clear.
        boolean shouldRender = ($changed & 0x93) != 146;
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        if (!composerImpl.shouldExecute(shouldRender, $changed & 1)) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        VideoModel video = (VideoModel) this.$videos.get(index);
        composerImpl.startReplaceGroup(1665635483);
        VideoModel videoModel = this.$selectedVideo;
        // Selection compares keys with areEqual, which treats two nulls as equal; with no selected
        // video, an item counts as selected only if its own key is also null.
        boolean isSelected = kotlin.jvm.internal.Intrinsics.areEqual(videoModel != null ? videoModel.getKey() : null, video.getKey());
        boolean isConnected = this.$isConnected;
        kotlin.jvm.functions.Function1 onSelect = this.$onSelect;
        Context context = this.$context;
        boolean invalid = composerImpl.changed(isConnected) | composerImpl.changed(onSelect) | composerImpl.changed(video)
                | composerImpl.changedInstance(context);
        Object onClick = composerImpl.rememberedValue();
        // The empty marker means nothing is remembered yet for this item, so the action is also
        // created on first composition.
        if (invalid || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            onClick = new NoInternetClickAction(isConnected, onSelect, video, context);
            composerImpl.updateRememberedValue(onClick);
        }
        PlaylistSection.VideoCard(video, isSelected, this.$cardWidth, (kotlin.jvm.functions.Function0) onClick, null,
                this.$titleHeight, composerImpl, 0);
        composerImpl.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
