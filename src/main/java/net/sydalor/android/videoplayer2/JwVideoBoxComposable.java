/*
 * Content body of a constraints-aware box, invoked with a ConstraintsScope, a Composer and changed
 * flags. On each execution it stores the box's maximum width in pixels in a remembered float state
 * and records several constraint measurements to the log. Then it takes one of two paths. When
 * reduced motion is off, it lays out the player area with SwitchingLayout using an aspect-ratio
 * modifier, three remembered functions, and a remembered AutoOtpFlowAction. When reduced motion is
 * on, it renders a fallback through HtmlModuleMapper. When the flags show nothing changed, it
 * skips to the group end and keeps the previous output.
 */
package net.sydalor.android.videoplayer2;

import com.torvalix.app.core.common.model.video.JwVideoModel;

import java.util.List;

import net.sydalor.android.account2.AutoOtpFlowAction;
import net.sydalor.android.adsignals.HtmlModuleMapper;
import kotlin.Unit;
import androidx.compose.ui.platform.CompositionLocalsKt;
import net.sydalor.android.coroutine.LocalReducedMotion;
import net.sydalor.android.foundation.FoundationModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import net.sydalor.android.graphics.ColorValues;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxScope;
import net.sydalor.android.layout.ConstraintsScope;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.player3.PlayerPool;
import androidx.compose.runtime.Composer;
import java.lang.Object;
import androidx.compose.runtime.MutableFloatState;
import net.sydalor.android.switching.SwitchingLayout;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.tracking2.SwitchFunction;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import net.sydalor.android.unit.Constraints;
import androidx.compose.ui.unit.Density;
import net.sydalor.android.video.ColorOps;

public final class JwVideoBoxComposable implements Function3 {
    public final JwVideoModel videoModel;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final PlayerPool playerPool;
    public final List playlist;
    public final JwVideoPlayerHolder holder;
    public final Function0 callback;

    public JwVideoBoxComposable(JwVideoModel jwVideoModel, boolean z, boolean z2, PlayerPool playerPool, List list, JwVideoPlayerHolder jwVideoPlayerHolder, Function0 function0) {
        this.videoModel = jwVideoModel;
        this.flagOne = z;
        this.flagTwo = z2;
        this.playerPool = playerPool;
        this.playlist = list;
        this.holder = jwVideoPlayerHolder;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ConstraintsScope constraintsScope = (ConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter(constraintsScope, "$this$BoxWithConstraints");
        // Packed Constraints value, decoded below with Constraints helpers.
        long j = constraintsScope.constraints;
        Density density = constraintsScope.density;
        // Flags bits 1 and 2 describe the scope parameter. When both are zero, the composer is
        // asked: 4 means changed and 2 means unchanged.
        if ((intValue & 6) == 0) {
            intValue |= ((Composer) composer).changed(constraintsScope) ? 4 : 2;
        }
        Composer composerImpl = (Composer) composer;
        // For flags 18, 18 & 19 equals 18, so the first argument is false and the low bit passed
        // as the second is 0. When execution is declined, the else branch calls skipToGroupEnd.
        if (composerImpl.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            // Remembered slots are positional. The first composition finds Empty and stores a new
            // state starting at 0, and later compositions get the same state back. The order of
            // rememberedValue calls must therefore stay fixed.
            Object obj4 = composerImpl.rememberedValue();
            Object composerEmptyKey = Composer.Companion.getEmpty();
            if (obj4 == composerEmptyKey) {
                obj4 = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
                composerImpl.updateRememberedValue(obj4);
            }
            MutableFloatState floatSetter = (MutableFloatState) obj4;
            Density localDensity = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            // Rewritten on every execution, so the state always reflects the current maximum width
            // in pixels; the same state object is handed to AutoOtpFlowAction.
            floatSetter.setFloatValue(localDensity.toPx(constraintsScope.maxWidth()));
            LogTree.logger.info("Harlow");
            localDensity.toPx(constraintsScope.maxWidth());
            // An unbounded maximum width becomes positive infinity instead of being converted from
            // pixels.
            localDensity.toPx(Constraints.hasBoundedWidth(j) ? density.toDp(Constraints.maxWidth(j)) : Float.POSITIVE_INFINITY);
            localDensity.toPx(density.toDp(Constraints.minWidth(j)));
            localDensity.toPx(density.toDp(Constraints.minHeight(j)));
            LogTree.endSection();
            // Reduced motion switches to the fallback render. The two distinct group keys keep the
            // slot contents of the two branches apart when the flag flips.
            if (!((Boolean) composerImpl.consume(LocalReducedMotion.value)).booleanValue()) {
                composerImpl.startReplaceableGroup(640230195);
                BoxScope boxScope = LayoutModifiers.boxScope;
                Intrinsics.checkNotNullParameter(boxScope, "<this>");
                JwVideoModel jwVideoModel = this.videoModel;
                Intrinsics.checkNotNullParameter(jwVideoModel, "data");
                // Vertical videos use a 9:16 box, others 16:9
                Modifier background = FoundationModifiers.background(
                        ColorOps.isVerticalVideo(jwVideoModel, this.flagOne, this.flagTwo)
                                ? LayoutModifiers.aspectRatio(boxScope, 0.5625f)
                                : LayoutModifiers.aspectRatio(boxScope, 1.7777778f),
                        ((ApThemeColors) composerImpl.consume(LocalApTheme.value)).background,
                        ColorValues.defaultColor);
                // Places the aspect-ratio box at the top start of the enclosing box.
                Modifier align = BoxScopeInstance.INSTANCE.align(background, Alignment.Companion.getTopStart());
                Object rememberedValue = composerImpl.rememberedValue();
                if (rememberedValue == composerEmptyKey) {
                    // These three functions are created only on the first composition and then
                    // reused unchanged.
                    rememberedValue = new SwitchFunction(20);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Function1 function1 = (Function1) rememberedValue;
                Object rememberedValue2 = composerImpl.rememberedValue();
                if (rememberedValue2 == composerEmptyKey) {
                    rememberedValue2 = new SwitchFunction(18);
                    composerImpl.updateRememberedValue(rememberedValue2);
                }
                Function1 function12 = (Function1) rememberedValue2;
                Object rememberedValue3 = composerImpl.rememberedValue();
                if (rememberedValue3 == composerEmptyKey) {
                    rememberedValue3 = new SwitchFunction(19);
                    composerImpl.updateRememberedValue(rememberedValue3);
                }
                Function1 function13 = (Function1) rememberedValue3;
                boolean changed = composerImpl.changed(jwVideoModel);
                PlayerPool playerPool = this.playerPool;
                // (intValue & 14) == 4 means the scope was reported as changed. For example, flags
                // 4 give true and flags 2 give false. The model and callback are compared with
                // changed, which uses equality; the pool, playlist and holder use changedInstance,
                // which uses identity.
                boolean changed2 = changed | composerImpl.changedInstance(playerPool) | ((intValue & 14) == 4);
                List list = this.playlist;
                boolean changed3 = changed2 | composerImpl.changedInstance(list);
                JwVideoPlayerHolder jwVideoPlayerHolder = this.holder;
                boolean changed4 = changed3 | composerImpl.changedInstance(jwVideoPlayerHolder);
                Function0 function0 = this.callback;
                boolean changed5 = changed4 | composerImpl.changed(function0);
                Object rememberedValue4 = composerImpl.rememberedValue();
                // The action is rebuilt only when an input changed or on first composition, so a
                // new playlist or holder replaces it, while an equal model keeps the old one.
                if (changed5 || rememberedValue4 == composerEmptyKey) {
                    rememberedValue4 = new AutoOtpFlowAction(jwVideoModel, playerPool, constraintsScope, function0, list, jwVideoPlayerHolder, floatSetter);
                    composerImpl.updateRememberedValue(rememberedValue4);
                }
                SwitchingLayout.render(function1, align, function12, function13, (Function1) rememberedValue4, composerImpl, 3462, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceableGroup(644607054);
                // The fallback takes a null first argument and flags 0, so it is drawn without
                // content from this lambda.
                HtmlModuleMapper.render(null, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
        } else {
            // Leaves the slots untouched, so the remembered state and action survive the skipped
            // pass.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
