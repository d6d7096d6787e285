/*
 * Lays out a horizontally scrolling row of video cards inside a box scope. It derives a card width
 * from the scope, measures every non-blank title at that width to get one shared title-area
 * height, and finds the index of the selected video. It then starts a remembered effect keyed on
 * that selection before handing everything to VideoLazyRowBuilder. Both the effect and the row
 * builder are cached in the composer's remembered slots and rebuilt only when their inputs change,
 * so the order of those two rememberedValue reads must stay fixed between compositions.
 */
package net.sydalor.android.video;

import android.content.Context;

import com.torvalix.app.core.common.model.video.VideoModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sydalor.android.pageloader.z0;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.platform.CompositionLocalsKt;
import net.sydalor.android.coroutine.v1;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.s5.y0;

public final class VideoRowLayout implements kotlin.jvm.functions.Function3 {
    public final Context $context;
    public final boolean $isConnected;
    public final net.sydalor.android.l2.u $listState;
    public final kotlin.jvm.functions.Function1 $onSelect;
    public final VideoModel $selectedVideo;
    public final List $videos;

    public VideoRowLayout(List list, VideoModel videoModel, net.sydalor.android.l2.u listState, boolean isConnected,
            kotlin.jvm.functions.Function1 onSelect, Context context) {
        this.$videos = list;
        this.$selectedVideo = videoModel;
        this.$listState = listState;
        this.$isConnected = isConnected;
        this.$onSelect = onSelect;
        this.$context = context;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        return i(obj, obj2, obj3);
    }

    public final Object i(Object obj, Object obj2, Object obj3) {
        net.sydalor.android.j2.u $this$BoxWithConstraints = (net.sydalor.android.j2.u) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int $changed = (Integer) obj3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$BoxWithConstraints, "$this$BoxWithConstraints");
        // The scope bits (mask 6) become 4 if the scope changed or 2 if not, unless the caller
        // already set them. The body is then skipped only when the masked flags equal 18 (scope
        // same plus 16 from the caller) and the force bit 1 is clear.
        if (($changed & 6) == 0) {
            $changed |= ((androidx.compose.runtime.Composer) composer).changed($this$BoxWithConstraints) ? 4 : 2;
        }
        boolean shouldRender = ($changed & 0x13) != 18;
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        if (composerImpl.shouldExecute(shouldRender, $changed & 1)) {
            // Each card takes 0.47 of the scope's b() value; for example, 400 gives 188.
            float cardWidth = $this$BoxWithConstraints.b() * 0.47F;
            net.sydalor.android.f6.c density = (net.sydalor.android.f6.c) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            y0 textMeasurer = net.sydalor.android.s5.u.j(composerImpl);
            TextStyle titleStyle = ((net.sydalor.android.eo.a) composerImpl.consume(net.sydalor.android.eo.b.a)).l();
            // When v1.a is true, the text scale stays 1.0; otherwise it takes ic0.b.x(...).b and
            // falls back to 1.0 when that is null. Each branch opens its own replace group, which
            // the single endReplaceGroup after the branch closes.
            boolean useDefaultScale = (Boolean) composerImpl.consume(v1.a);
            float textScale = 1.0F;
            if (useDefaultScale) {
                composerImpl.startReplaceGroup(-2073433159);
            } else {
                composerImpl.startReplaceGroup(1156190750);
                Float scale = net.sydalor.android.ic0.b.x(composerImpl).b;
                if (scale != null) {
                    textScale = scale;
                }
            }
            composerImpl.endReplaceGroup();
            List videos = this.$videos;
            ArrayList titledVideos = new ArrayList<>();
            // Only videos with a non-null, non-blank title take part in measuring, so a title made
            // only of spaces is skipped.
            for (Object element : videos) {
                String title = ((VideoModel) element).getTitle();
                if (title != null && !kotlin.text.StringsKt.isBlank(title)) {
                    titledVideos.add(element);
                }
            }
            // Measure every title at the card width and keep the tallest height.
            Iterator it = titledVideos.iterator();
            Integer maxTitleHeight;
            if (!it.hasNext()) {
                maxTitleHeight = null;
            } else {
                String str = ((VideoModel) it.next()).getTitle();
                // Every measurement uses the same style, text scale and card width, and the mask
                // keeps the low 32 bits of the packed c value before the int cast. The first title
                // seeds the maximum, so no sentinel is needed.
                maxTitleHeight = (int) (y0.b(textMeasurer,
                        net.sydalor.android.oo0.a.A(str == null ? "" : str, null, titleStyle,
                        net.sydalor.android.c20.b.J(8589934592L, textScale)), titleStyle, false, 0,
                        net.sydalor.android.f6.b.b(density.N(cardWidth), 0, 13), null, null, null, 1980).c & 0xffffffffL);
                while (it.hasNext()) {
                    String str2 = ((VideoModel) it.next()).getTitle();
                    if (str2 == null) {
                        str2 = "";
                    }
                    Integer titleHeight = (int) (y0.b(textMeasurer,
                            net.sydalor.android.oo0.a.A(str2, null, titleStyle, net.sydalor.android.c20.b.J(8589934592L, textScale)),
                            titleStyle, false, 0, net.sydalor.android.f6.b.b(density.N(cardWidth), 0, 13), null, null, null, 1980).c
                            & 0xffffffffL);
                    // compareTo keeps the larger value; for example, heights 40, 62 and 51 leave
                    // 62.
                    if (maxTitleHeight.compareTo(titleHeight) < 0) {
                        maxTitleHeight = titleHeight;
                    }
                }
            }
            float titleAreaHeight;
            // With no titled videos the title area is 0; otherwise it is m0 of the tallest height
            // plus 25.
            if (maxTitleHeight != null) {
                titleAreaHeight = density.m0(maxTitleHeight.intValue()) + 25;
            } else {
                titleAreaHeight = 0;
            }
            VideoModel selectedVideo = this.$selectedVideo;
            Iterator videoIterator = videos.iterator();
            // Linear search for the first video whose key equals the selected key. For example,
            // keys a, b, c with b selected give 1, and no match gives -1. A null selection matches
            // the first video with a null key.
            int selectedIndex = 0;
            while (true) {
                if (!videoIterator.hasNext()) {
                    selectedIndex = -1;
                    break;
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(((VideoModel) videoIterator.next()).getKey(),
                        selectedVideo != null ? selectedVideo.getKey() : null)) {
                    break;
                } else {
                    selectedIndex++;
                }
            }
            String key = selectedVideo != null ? selectedVideo.getKey() : null;
            Integer indexKey = selectedIndex;
            Integer sizeKey = videos.size();
            net.sydalor.android.l2.u listState = this.$listState;
            // The effect block is rebuilt when the index, the list state or the list instance
            // changes, while launchedEffect3 is keyed on the selected key, the index and the list
            // size. A list replaced by another of equal size with the same selection therefore
            // gets a new block but the same keys.
            boolean scrollInvalid = composerImpl.changed(selectedIndex) | composerImpl.changed(listState) | composerImpl.changedInstance(videos);
            Object scrollEffect = composerImpl.rememberedValue();
            java.lang.Object emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (scrollInvalid || scrollEffect == emptySlot) {
                scrollEffect = new z0(selectedIndex, listState, videos, null);
                composerImpl.updateRememberedValue(scrollEffect);
            }
            net.sydalor.android.state3.ComposerUtils.launchedEffect3(key, indexKey, sizeKey, (kotlin.jvm.functions.Function2) scrollEffect, composerImpl);
            net.sydalor.android.g2.i flingBehavior = net.sydalor.android.mx.g.N(listState, composerImpl);
            // The same spacing of 20 is used both for the padding values and for the gap between
            // cards.
            float spacing = 20;
            PaddingValues contentPadding = net.sydalor.android.layout.LayoutModifiers.paddingValues(spacing, 0.0F, spacing, 10, 2);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = net.sydalor.android.layout.LayoutModifiers.spacedBy(spacing);
            boolean isConnected = this.$isConnected;
            kotlin.jvm.functions.Function1 onSelect = this.$onSelect;
            Context context = this.$context;
            // The row builder is rebuilt whenever any value it holds changes, including the two
            // computed floats checked with d, so a new card width or title height is passed on to
            // a fresh builder.
            boolean rowInvalid = composerImpl.changedInstance(videos) | composerImpl.changed(selectedVideo) | composerImpl.d(cardWidth)
                    | composerImpl.changed(isConnected) | composerImpl.changed(onSelect) | composerImpl.changedInstance(context)
                    | composerImpl.d(titleAreaHeight);
            Object rowContent = composerImpl.rememberedValue();
            if (rowInvalid || rowContent == emptySlot) {
                VideoLazyRowBuilder builder = new VideoLazyRowBuilder(videos, selectedVideo, cardWidth, isConnected,
                        onSelect, context, titleAreaHeight);
                composerImpl.updateRememberedValue(builder);
                rowContent = builder;
            }
            net.sydalor.android.tw0.g.h(null, listState, contentPadding, arrangement, null, flingBehavior, false, null,
                    (kotlin.jvm.functions.Function1) rowContent, composerImpl, 24960, 425);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
