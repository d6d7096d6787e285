package net.sydalor.android.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import net.sydalor.android.content.ClassListReader;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.graphics.ColorFilter2;
import net.sydalor.android.graphics.ColorValues;
import androidx.compose.ui.graphics.Shape;
import net.sydalor.android.lazy.ContentSheet;
import androidx.compose.foundation.layout.Arrangement;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import net.sydalor.android.layout.hasInjected;
import net.sydalor.android.material.ContentColors;
import net.sydalor.android.material.ContentFrame;
import net.sydalor.android.material.ContentPanel;
import net.sydalor.android.material.MaterialLocals;
import net.sydalor.android.material.Surfaces;
import net.sydalor.android.foundation.FoundationModifiers;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.playback.PlaybackControl;
import net.sydalor.android.playback.SharedHolder;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.foundation.shape.RoundedCornerShape;
import net.sydalor.android.shapes.RoundedShapes;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Modifier;
import net.sydalor.android.widgets.ListItems;

/**
 * One Function2 carries several composable bodies; classId picks which one invoke runs, and each
 * nonzero case builds its own layout around the same content lambda.
 */
public final class RenderLambda implements Function2 {
    public final ComposableLambda $content;
    public final int classId;

    /**
     * The int argument is ignored: this overload always yields classId 7, so a caller wanting
     * another body must use a three-argument constructor.
     */
    public RenderLambda(ComposableLambda content, int i) {
        // Fixed at 7, the case that forwards to ContentPanel.display.
        this.classId = 7;
        float spacing = ContentPanel.spacing;
        float spacing2 = ContentPanel.spacing;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Shape rectangleShape = ColorValues.shape;
        Unit unit = Unit.INSTANCE;
        Modifier modifierCompanion = Modifier.Companion;
        ComposableLambda content = this.$content;
        boolean fallback = false;
        // Cases 0 and 3 create RenderLambda instances for cases 1 and 4, so renumbering a case
        // also means changing the index passed at those sites.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                Composer composerImpl = (Composer) composer;
                // Bit 0 of changed is forwarded, and a low-two-bit value of 2 marks the call as
                // skippable; for changed 2 the second argument is false, so skipToGroupEnd can run
                // instead of the body.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Full-size background in the current content color at alpha 0.5; it is read
                    // through consume, so a change of LocalContentColor recomposes this group.
                    Modifier then = FoundationModifiers.background(LayoutModifiers.Fill, ColorFilter2.withAlpha(((ContentColors) composerImpl.consume(MaterialLocals.LocalContentColor)).contentColor, 0.5f), rectangleShape);
                    MeasurePolicy clip = LayoutModifiers.clip(Alignment.boxAlignment, false);
                    // The 64-bit composite key is folded to an int here for SetCompositeKeyHash.
                    int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap currentState = composerImpl.getCurrentCompositionLocalMap();
                    // Materialized before startNode, so composed modifiers resolve against the
                    // parent's position and not the new node's.
                    Modifier materializeModifier = ComposedModifierFactory.materializeModifier(then, composerImpl);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // createNode runs only while inserting; on recomposition the existing node is
                    // reused, and the setters below update it in place.
                    composerImpl.startNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    // Measure policy, composition state, key hash, init block and modifier are
                    // applied in this order on every pass, to created and reused nodes alike.
                    ComposerUtils.set(clip, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.set(currentState, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerUtils.setWithKey(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerUtils.set(materializeModifier, composerImpl, ComposeUiNode.Companion.getSetModifier());
                    long color = ColorFilter2.Unspecified;
                    RoundedCornerShape rounded = RoundedShapes.rounded(16);
                    // Skew comes from the shared PlaybackControl, so changing it moves the surface
                    // vertically without rebuilding it. The child lambda is stored under a fixed
                    // key, which must stay stable across recompositions for its state to be kept.
                    Surfaces.Surface(LayoutModifiers.offset(LayoutModifiers.height(LayoutModifiers.sized(modifierCompanion, 540), 0.0f, 720, 1), 0.0f, ((PlaybackControl) composerImpl.consume(SharedHolder.shared)).getSkew(), 1), rounded, color, 0L, 0.0f, 0.0f, ComposableLambdaFactory.create(482098682, new RenderLambda(content, 1, (byte) 0), composerImpl), composerImpl, 12583296, 120);
                    // Closes the node opened by startNode; every startNode in this method is
                    // matched by exactly one endNode or by a skip.
                    composerImpl.endNode(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    hasInjected fill = LayoutModifiers.Fill;
                    MeasurePolicy rowMeasurePolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getStart(), Alignment.rowAlignment, composerImpl2, 0);
                    int hashCode2 = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
                    CompositionLocalMap currentState2 = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier materializeModifier2 = ComposedModifierFactory.materializeModifier(fill, composerImpl2);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor2 = ComposeUiNode.Companion.getConstructor();
                    composerImpl2.startNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(constructor2);
                    } else {
                        composerImpl2.useNode();
                    }
                    ComposerUtils.set(rowMeasurePolicy, composerImpl2, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.set(currentState2, composerImpl2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerUtils.setWithKey(composerImpl2, hashCode2, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerUtils.set(materializeModifier2, composerImpl2, ComposeUiNode.Companion.getSetModifier());
                    // The row node is not closed here; ClassListReader.render is passed true and
                    // is expected to render content and end the node.
                    ClassListReader.render(0, content, composerImpl2, true);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) obj2;
                Composer composerImpl3 = (Composer) composer3;
                if (composerImpl3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    content.invoke(composerImpl3, 0);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                int changed4 = (Integer) obj2;
                Composer composerImpl4 = (Composer) composer4;
                if (composerImpl4.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    // Same dimmed backdrop as case 0; only the surface below differs.
                    Modifier then2 = FoundationModifiers.background(LayoutModifiers.Fill, ColorFilter2.withAlpha(((ContentColors) composerImpl4.consume(MaterialLocals.LocalContentColor)).contentColor, 0.5f), rectangleShape);
                    MeasurePolicy clip2 = LayoutModifiers.clip(Alignment.boxAlignment, false);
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
                    Surfaces.Surface(LayoutModifiers.padding(LayoutModifiers.fillMaxWidth(LayoutModifiers.height(LayoutModifiers.sized(modifierCompanion, 540), 576, 0.0f, 2)), 0.0f, ((PlaybackControl) composerImpl4.consume(SharedHolder.shared)).getSkew(), 0.0f, 0.0f, 13), rounded2, 0L, 0L, 0.0f, 0.0f, ComposableLambdaFactory.create(-199400874, new RenderLambda(content, 4, (byte) 0), composerImpl4), composerImpl4, 12582912, 124);
                    composerImpl4.endNode(true);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                int changed5 = (Integer) obj2;
                Composer composerImpl5 = (Composer) composer5;
                if (composerImpl5.shouldExecute((changed5 & 3) != 2, changed5 & 1)) {
                    MeasurePolicy rowMeasurePolicy2 = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getStart(), Alignment.rowAlignment, composerImpl5, 0);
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
                    // Same hand-off as case 1: render receives true and ends the row node.
                    ClassListReader.render(0, content, composerImpl5, true);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                int changed6 = (Integer) obj2;
                Composer composerImpl6 = (Composer) composer6;
                // fallback stays false, so this condition matches the other cases.
                if (composerImpl6.shouldExecute((changed6 & 3) != 2 ? true : fallback, changed6 & 1)) {
                    // Flag 6 goes with the RowScope receiver to the three-argument content call.
                    Integer integer = 6;
                    content.invoke(RowScopeInstance.INSTANCE, composerImpl6, integer);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 6 to 9 re-enter a composable with fixed changed flags passed through
                // updateChangedFlags, so their own skip test decides, not this lambda.
                ContentSheet.show(content, composer7, ComposerUtils.updateChangedFlags(7));
                return unit;
            case 7:
                // These reads have no effect; they repeat the constructor's reads.
                float spacing = ContentPanel.spacing;
                float spacing2 = ContentPanel.spacing;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContentPanel.display(content, composer8, ComposerUtils.updateChangedFlags(439));
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContentFrame.render(content, composer9, ComposerUtils.updateChangedFlags(55));
                return unit;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                ListItems.renderItem(content, composer10, ComposerUtils.updateChangedFlags(7));
                return unit;
            // Reached by any classId without its own case, and behaves like case 2.
            default:
                Composer composer11 = (Composer) obj;
                int changed11 = (Integer) obj2;
                Composer composerImpl7 = (Composer) composer11;
                if (composerImpl7.shouldExecute((changed11 & 3) != 2, changed11 & 1)) {
                    content.invoke(composerImpl7, 0);
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * The byte only tells this overload apart from the one that fixes classId to 7; its value is
     * ignored.
     */
    public RenderLambda(ComposableLambda content, int i, byte b) {
        this.classId = i;
        this.$content = content;
    }

    public RenderLambda(ComposableLambda content, int i, int classId) {
        this.classId = classId;
        this.$content = content;
    }
}
