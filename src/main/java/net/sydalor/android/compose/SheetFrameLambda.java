/*
 * Composes a dialog frame in two nested steps. With classId 3 it emits a full-size box whose
 * background is the theme's content color at half alpha, and places a rounded surface in the box's
 * center. The surface's content is a remembered second instance of this class with classId 4,
 * which emits a row and invokes the captured content inside it. The outer instance passes its own
 * content lambda to the inner one through the constructor. Each branch first checks whether the
 * composer may skip it, and only then starts a node, creates or reuses it, sets its properties and
 * ends it.
 */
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
    /**
     * Case 3 only forwards this lambda to the inner instance; the row branch invokes it with the
     * row's composer and changed flags 0.
     */
    public final ComposableLambda $content;
    /**
     * Selects the branch: 3 is the backdrop and surface, and every other value falls through to
     * the row branch; no value throws.
     */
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
                Composer boxComposer = (Composer) obj;
                int boxChanged = (Integer) obj2;
                Composer boxComposerImpl = boxComposer;
                // The low two bits of the changed flags decide skipping. With flags 2 (0b10,
                // inputs known to be unchanged) the first argument is false and the composer may
                // skip to the group end; with 0 or 1 the body runs.
                if (boxComposerImpl.shouldExecute((boxChanged & 3) != 2, boxChanged & 1)) {
                    // Same dimmed backdrop as case 0; only the surface below differs.
                    Modifier backdrop = FoundationModifiers.background(LayoutModifiers.fillMaxSize(modifierCompanion), ColorFilter2.withAlpha(((ApThemeColors) boxComposerImpl.consume(LocalApTheme.colors)).contentColor, 0.5f), rectangleShape);
                    // Center alignment places the surface in the middle of the full-size backdrop.
                    MeasurePolicy boxPolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getCenter(), false);
                    int keyHash = Long.hashCode(boxComposerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = boxComposerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierFactory.materializeModifier(backdrop, boxComposerImpl);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // The node's measure policy, composition locals, key hash and modifier are set
                    // after the node is created or reused and before the surface is emitted as its
                    // child.
                    boxComposerImpl.startNode();
                    // Inserting is true on first composition, so a new node is built from the
                    // factory; on recomposition the existing node is reused and only its
                    // properties are updated.
                    if (boxComposerImpl.getInserting()) {
                        boxComposerImpl.createNode(nodeFactory);
                    } else {
                        boxComposerImpl.useNode();
                    }
                    ComposerUtils.set(boxPolicy, boxComposerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.set(localMap, boxComposerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerUtils.setWithKey(boxComposerImpl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerUtils.set(materialized, boxComposerImpl, ComposeUiNode.Companion.getSetModifier());
                    // Corners are rounded to 16. The surface call passes mask 124 (0b1111100), so
                    // bits 2 to 6 are set: SheetSurfaceCalls.surface uses Material defaults for
                    // color, content color and both elevations, and takes only this modifier and
                    // shape. The inner lambda is remembered under a fixed key, so recompositions
                    // keep one inner instance.
                    RoundedCornerShape surfaceShape = RoundedShapes.rounded(16);
                    // Skew is applied as top padding here, not as an offset, so it shrinks the
                    // surface's content area, unlike in case 0.
                    SheetSurfaceCalls.surface(LayoutModifiers.padding(LayoutModifiers.fillMaxWidth(LayoutModifiers.heightIn(LayoutModifiers.width(modifierCompanion, 540), 576, 0.0f, 2)), 0.0f, ((PlaybackControl) boxComposerImpl.consume(SharedHolder.shared)).getSkew(), 0.0f, 0.0f, 13), surfaceShape, 0L, 0L, 0.0f, 0.0f, (Function2) ComposableLambdaFactory.rememberComposableLambda(-199400874, new SheetFrameLambda(content, 4), boxComposerImpl), 124, boxComposerImpl, 0);
                    // Ending the node here closes the box after its only child, the surface.
                    boxComposerImpl.endNode();
                } else {
                    // When skipped, the composer keeps the box and surface from the previous
                    // composition.
                    boxComposerImpl.skipToGroupEnd();
                }
                return unit;
            // Reached for classId 4, which is the instance case 3 builds, and for any other value.
            default:
                Composer rowComposer = (Composer) obj;
                int rowChanged = (Integer) obj2;
                Composer rowComposerImpl = rowComposer;
                if (rowComposerImpl.shouldExecute((rowChanged & 3) != 2, rowChanged & 1)) {
                    // The row's children start at the start edge and align to the top; the
                    // trailing 0 passes no changed flags.
                    MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), rowComposerImpl, 0);
                    int keyHash = Long.hashCode(rowComposerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = rowComposerImpl.getCurrentCompositionLocalMap();
                    // The row has no modifiers of its own; the surface in case 3 sizes it.
                    Modifier materialized = ComposedModifierFactory.materializeModifier(modifierCompanion, rowComposerImpl);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    rowComposerImpl.startNode();
                    if (rowComposerImpl.getInserting()) {
                        rowComposerImpl.createNode(nodeFactory);
                    } else {
                        rowComposerImpl.useNode();
                    }
                    ComposerUtils.set(rowPolicy, rowComposerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.set(localMap, rowComposerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerUtils.setWithKey(rowComposerImpl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerUtils.set(materialized, rowComposerImpl, ComposeUiNode.Companion.getSetModifier());
                    // The content renders inside the row, and the row node ends after it.
                    content.invoke(rowComposerImpl, 0);
                    rowComposerImpl.endNode();
                } else {
                    // When skipped, the row and content already emitted stay as they are.
                    rowComposerImpl.skipToGroupEnd();
                }
                return unit;
        }
    }
}
