/*
 * Wraps one ComposableLambda as a Function2 of a Composer and an Integer of change flags, and
 * classId chooses how that content is emitted when Compose calls invoke. Cases 0 and 1 build
 * layout nodes by hand. Case 0 draws a translucent filling box that holds a rounded Surface whose
 * content is a new case 1 instance, and case 1 lays out a filling row around the content. The
 * other cases either call the content directly, hand it to another composable with fixed flags, or
 * delegate to SheetFrameLambda. Every branch except that delegation returns Unit.
 */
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

public final class RenderLambda implements Function2 {
    /**
     * This is the content that every branch renders, invokes or passes on; case 0 also wraps it in
     * a new case 1 instance.
     */
    public final ComposableLambda $content;
    public final int classId;

    /**
     * Builds the case 7 instance, whose invoke passes content to ContentPanel.display.
     */
    public RenderLambda(ComposableLambda content, int i) {
        this.classId = 7;
        float spacing = ContentPanel.spacing;
        float spacing2 = ContentPanel.spacing;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only case 0's background uses this shape, but it is read on every call before the
        // switch.
        Shape rectangleShape = ColorValues.shape;
        Unit unit = Unit.INSTANCE;
        Modifier modifierCompanion = Modifier.Companion;
        ComposableLambda content = this.$content;
        boolean fallback = false;
        // Case 0 creates the RenderLambda of case 1 (SheetFrameLambda case 3 that of 4), so renumbering a case
        // also means changing the index passed at those sites.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                Composer composerImpl = (Composer) composer;
                // With changed 2, the first argument is false and bit 0 is clear, which lets the
                // composer skip; any other low-bit pattern forces the body to run.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The box fills its parent with the current content colour at alpha 0.5.
                    Modifier then = FoundationModifiers.background(LayoutModifiers.Fill, ColorFilter2.withAlpha(((ContentColors) composerImpl.consume(MaterialLocals.LocalContentColor)).contentColor, 0.5f), rectangleShape);
                    MeasurePolicy clip = LayoutModifiers.clip(Alignment.boxAlignment, false);
                    // Long.hashCode folds the 64-bit composite key into an int by XOR-ing its two
                    // halves before it is stored through setCompositeKeyHash.
                    int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap currentState = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materializeModifier = ComposedModifierFactory.materializeModifier(then, composerImpl);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // startNode must come before createNode or useNode. While inserting, a fresh
                    // node is built from the constructor; otherwise the node already at this
                    // position is reused.
                    composerImpl.startNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    // These four setters write the measure policy, composition locals, key hash
                    // and modifier into the node just started.
                    ComposerUtils.set(clip, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.set(currentState, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerUtils.setWithKey(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerUtils.set(materializeModifier, composerImpl, ComposeUiNode.Companion.getSetModifier());
                    long color = ColorFilter2.Unspecified;
                    RoundedCornerShape rounded = RoundedShapes.rounded(16);
                    // The Surface modifier passes 540 to sized and 720 to height, and it is offset
                    // by the skew that PlaybackControl reports through SharedHolder.shared. Its
                    // corners are rounded by 16 and its colour is Unspecified. Its content is a
                    // case 1 RenderLambda over the same content, created under a fixed group key.
                    Surfaces.Surface(LayoutModifiers.offset(LayoutModifiers.height(LayoutModifiers.sized(modifierCompanion, 540), 0.0f, 720, 1), 0.0f, ((PlaybackControl) composerImpl.consume(SharedHolder.shared)).getSkew(), 1), rounded, color, 0L, 0.0f, 0.0f, ComposableLambdaFactory.create(482098682, new RenderLambda(content, 1, (byte) 0), composerImpl), composerImpl, 12583296, 120);
                    // Closes the node opened by startNode above.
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
                    // Uses the same node sequence as case 0, but with a row policy built from
                    // Arrangement start and Alignment.rowAlignment, and LayoutModifiers.Fill as
                    // the modifier.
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
                    // The row's children come from ClassListReader.render, which receives the
                    // wrapped content.
                    ClassListReader.render(0, content, composerImpl2, true);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            // A direct pass-through in which content runs with flags 0; the body is identical to
            // the default branch.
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
            case 4:
                // The sheet dialog frame and its row: their lines stand in SheetFrameLambda.
                return new SheetFrameLambda(content, this.classId).invoke(obj, obj2);
            // content is invoked as a three-argument lambda, with RowScopeInstance as its receiver
            // and a flags value of 6.
            case 5:
                Composer composer6 = (Composer) obj;
                int changed6 = (Integer) obj2;
                Composer composerImpl6 = (Composer) composer6;
                // Because fallback is false, this ternary yields exactly (changed6 & 3) != 2.
                if (composerImpl6.shouldExecute((changed6 & 3) != 2 ? true : fallback, changed6 & 1)) {
                    Integer integer = 6;
                    content.invoke(RowScopeInstance.INSTANCE, composerImpl6, integer);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return unit;
            // Cases 6 to 9 drop the caller's flags and call their target with a fixed value passed
            // through updateChangedFlags.
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContentSheet.show(content, composer7, ComposerUtils.updateChangedFlags(7));
                return unit;
            case 7:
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
            // Any classId outside 0 to 9 lands here and behaves like case 2.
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
     * Takes classId from the second argument; case 0 uses this form to build its case 1 content.
     */
    public RenderLambda(ComposableLambda content, int i, byte b) {
        this.classId = i;
        this.$content = content;
    }

    /**
     * Works like the constructor above, except that classId is read from the third argument.
     */
    public RenderLambda(ComposableLambda content, int i, int classId) {
        this.classId = classId;
        this.$content = content;
    }
}
