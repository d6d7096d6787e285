package net.sydalor.android.compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import net.sydalor.android.foundation.FoundationModifiers;
import net.sydalor.android.graphics.ColorFilter2;
import net.sydalor.android.graphics.ColorValues;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.playback.PlaybackControl;
import net.sydalor.android.playback.SharedHolder;
import net.sydalor.android.shape.RoundedShapes;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.ui.ComposedModifierFactory;

/**
 * Cases 3 and 4 of RenderLambda on their own: the frame of ConsentDialogKt.ConsentBottomSheet's
 * dialog. Case 3 is the dimmed full-size box holding a rounded surface, case 4 the row inside the
 * surface that renders the content.
 */
public final class SheetFrameLambda implements Function2 {
    public final ComposableLambda $content;
    public final int classId;

    public SheetFrameLambda(ComposableLambda content, int classId) {
        this.classId = classId;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Shape rectangleShape = ColorValues.shape;
        Unit unit = Unit.INSTANCE;
        Modifier modifierCompanion = Modifier.Companion;
        ComposableLambda content = this.$content;
        switch (this.classId) {
            case 3:
                Composer composer4 = (Composer) obj;
                int changed4 = (Integer) obj2;
                Composer composerImpl4 = composer4;
                if (composerImpl4.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    // Same dimmed backdrop as case 0; only the surface below differs.
                    Modifier then2 = FoundationModifiers.background(LayoutModifiers.fillMaxSize(modifierCompanion), ColorFilter2.withAlpha(((ApThemeColors) composerImpl4.consume(LocalApTheme.colors)).contentColor, 0.5f), rectangleShape);
                    MeasurePolicy clip2 = LayoutModifiers.measurePolicy(Alignment.Companion.getCenter(), false);
                    int hashCode3 = Long.hashCode(composerImpl4.getCompositeKeyHashCode());
                    CompositionLocalMap currentState3 = composerImpl4.getCurrentCompositionLocalMap();
                    Modifier materializeModifier3 = ComposedModifierFactory.materializeModifier(then2, composerImpl4);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor3 = ComposeUiNode.Companion.getConstructor();
                    composerImpl4.startNode();
                    if (composerImpl4.getInserting()) {
                        composerImpl4.createNode(constructor3);
                    } else {
                        composerImpl4.useNode();
                    }
                    ComposerUtils.set(clip2, composerImpl4, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.set(currentState3, composerImpl4, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerUtils.setWithKey(composerImpl4, hashCode3, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerUtils.set(materializeModifier3, composerImpl4, ComposeUiNode.Companion.getSetModifier());
                    RoundedCornerShape rounded2 = RoundedShapes.rounded(16);
                    // Skew is applied as top padding here, not as an offset, so it shrinks the
                    // surface's content area, unlike in case 0.
                    SheetSurfaceCalls.surface(LayoutModifiers.padding(LayoutModifiers.fillMaxWidth(LayoutModifiers.heightIn(LayoutModifiers.width(modifierCompanion, 540), 576, 0.0f, 2)), 0.0f, ((PlaybackControl) composerImpl4.consume(SharedHolder.shared)).getSkew(), 0.0f, 0.0f, 13), rounded2, 0L, 0L, 0.0f, 0.0f, (Function2) ComposableLambdaFactory.rememberComposableLambda(-199400874, new SheetFrameLambda(content, 4), composerImpl4), 124, composerImpl4, 0);
                    composerImpl4.endNode();
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer5 = (Composer) obj;
                int changed5 = (Integer) obj2;
                Composer composerImpl5 = composer5;
                if (composerImpl5.shouldExecute((changed5 & 3) != 2, changed5 & 1)) {
                    MeasurePolicy rowMeasurePolicy2 = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composerImpl5, 0);
                    int hashCode4 = Long.hashCode(composerImpl5.getCompositeKeyHashCode());
                    CompositionLocalMap currentState4 = composerImpl5.getCurrentCompositionLocalMap();
                    // The row has no modifiers of its own; the surface in case 3 sizes it.
                    Modifier materializeModifier4 = ComposedModifierFactory.materializeModifier(modifierCompanion, composerImpl5);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor4 = ComposeUiNode.Companion.getConstructor();
                    composerImpl5.startNode();
                    if (composerImpl5.getInserting()) {
                        composerImpl5.createNode(constructor4);
                    } else {
                        composerImpl5.useNode();
                    }
                    ComposerUtils.set(rowMeasurePolicy2, composerImpl5, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.set(currentState4, composerImpl5, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerUtils.setWithKey(composerImpl5, hashCode4, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerUtils.set(materializeModifier4, composerImpl5, ComposeUiNode.Companion.getSetModifier());
                    // The content renders inside the row, and the row node ends after it.
                    content.invoke(composerImpl5, 0);
                    composerImpl5.endNode();
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
        }
    }
}
