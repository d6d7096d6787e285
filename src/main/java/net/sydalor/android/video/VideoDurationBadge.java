/*
 * Composable content with three modes chosen by constructor: mode 0 draws overlay labels on a
 * video thumbnail box, while modes 1 and 2 forward to other composables. The $video field holds a
 * VideoModel, a Function0 or a v0 depending on $variant, and invoke casts it back according to
 * that variant, so the two fields must always be set together by the same constructor. The
 * trailing int parameters of the second and third constructors are not stored.
 */
package net.sydalor.android.video;

import com.torvalix.app.core.common.model.video.VideoModel;

import mnn.Android.R;

import net.sydalor.android.actions.v0;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class VideoDurationBadge implements kotlin.jvm.functions.Function2 {
    public final boolean $isLive;
    /**
     * $variant is 0, 1 or 2, set only by the chosen constructor; invoke treats any value other
     * than 0 and 1 as 2.
     */
    public final int $variant;
    public final Object $video;

    public VideoDurationBadge(boolean isLive, VideoModel videoModel) {
        this.$variant = 0;
        this.$isLive = isLive;
        this.$video = videoModel;
    }

    public VideoDurationBadge(boolean isLive, kotlin.jvm.functions.Function0 action, int i) {
        this.$variant = 1;
        this.$isLive = isLive;
        this.$video = action;
    }

    public VideoDurationBadge(v0 target, boolean isLive, int i) {
        this.$variant = 2;
        this.$video = target;
        this.$isLive = isLive;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$variant) {
            case 0: {
                VideoModel videoModel = (VideoModel) this.$video;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                // The two low flag bits equal 2 when the inputs are reported unchanged and no
                // recomposition is forced; shouldExecute then returns false and skipToGroupEnd
                // keeps the previous output.
                boolean shouldRender = (changed & 3) != 2;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldRender, changed & 1)) {
                    androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
                    net.sydalor.android.j2.t boxScope = net.sydalor.android.j2.t.a;
                    // Live videos get a label at the top start with the on_now string, drawn with
                    // a text colour and a background read from composition locals; non-live videos
                    // only open an empty group.
                    if (this.$isLive) {
                        composerImpl.startReplaceGroup(-1024986695);
                        String label = net.sydalor.android.tasks3.WelredorHolder.getStringResource(composerImpl, R.string.on_now);
                        ProvidableCompositionLocal colorsLocal = net.sydalor.android.vn.b.a;
                        long textColor = ((net.sydalor.android.vn.a) composerImpl.consume(colorsLocal)).n;
                        TextStyle labelStyle = ((net.sydalor.android.eo.a) composerImpl.consume(net.sydalor.android.eo.b.a)).g0();
                        long background = net.sydalor.android.p4.r.b(((net.sydalor.android.vn.a) composerImpl.consume(colorsLocal)).b, 0.5F);
                        net.sydalor.android.ix0.b.b(net.sydalor.android.m4.g.b(net.sydalor.android.layout.LayoutModifiers.padding(boxScope.a(modifier,
                                androidx.compose.ui.Alignment.Companion.getTopStart()), 8, 5, 0.0F, 0.0F, 12), net.sydalor.android.r2.e.b(3)),
                                label, null, labelStyle, textColor, 0.0F, false, null, false,
                                new net.sydalor.android.p4.r(background), null, composerImpl, 0, 0, 3020);
                    } else {
                        // Each branch opens exactly one replace group, so the endReplaceGroup
                        // below always closes it; the empty branches here and for the duration
                        // share the key -1033836265.
                        composerImpl.startReplaceGroup(-1033836265);
                    }
                    composerImpl.endReplaceGroup();
                    String duration = videoModel.getDuration();
                    // The duration label shows only for a non-null, non-empty value other than
                    // "0"; for example "12:34" shows, while "", "0" or null hide it.
                    if (duration != null && duration.length() != 0
                            && !kotlin.jvm.internal.Intrinsics.areEqual(videoModel.getDuration(), "0")) {
                        composerImpl.startReplaceGroup(-1024272579);
                        String currentDuration = videoModel.getDuration();
                        // getDuration is called again here, so the empty-string fallback keeps str
                        // non-null even if this second call returns null.
                        String str = currentDuration == null ? "" : currentDuration;
                        ProvidableCompositionLocal colorsLocal = net.sydalor.android.vn.b.a;
                        long textColor = ((net.sydalor.android.vn.a) composerImpl.consume(colorsLocal)).n;
                        TextStyle durationStyle = ((net.sydalor.android.eo.a) composerImpl.consume(net.sydalor.android.eo.b.a)).e();
                        // The duration is aligned to the bottom end of the box, while the live
                        // label uses the top start, so both can be shown at once.
                        net.sydalor.android.ix0.b.b(net.sydalor.android.layout.LayoutModifiers.padding(net.sydalor.android.b2.p.e(net.sydalor.android.layout.LayoutModifiers.padding(boxScope.a(modifier,
                                androidx.compose.ui.Alignment.Companion.getBottomEnd()), 0.0F, 0.0F, 4, 12, 3),
                                ((net.sydalor.android.vn.a) composerImpl.consume(colorsLocal)).b, net.sydalor.android.r2.e.b(3)), 5, 2),
                                str, null, durationStyle, textColor, 0.0F, false, null, false, null, null, composerImpl, 0, 0, 4044);
                    } else {
                        composerImpl.startReplaceGroup(-1033836265);
                    }
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.$video;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = net.sydalor.android.state3.ComposerUtils.updateChangedFlags(1);
                net.sydalor.android.ye.s.f(this.$isLive, action, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                // Mode 2 works like mode 1 but hands the v0 target and $isLive to s2.r.m.
                v0 target = (v0) this.$video;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = net.sydalor.android.state3.ComposerUtils.updateChangedFlags(1);
                net.sydalor.android.s2.r.m(target, this.$isLive, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
