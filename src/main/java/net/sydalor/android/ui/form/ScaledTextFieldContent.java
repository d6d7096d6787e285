/*
 * Supplies the label slot of two text fields as one Function3 that takes a FieldScope receiver, a
 * Composer and a changed-flags integer. The variant fixed at construction picks the branch; both
 * branches call skipToGroupEnd when shouldExecute declines, and both colour the label with the
 * same captured value. Only variant 0 emits its own layout node, so it adds a level to the tree
 * that the other variant does not.
 */
package net.sydalor.android.ui.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import net.sydalor.android.graphics.ColorFilter2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.BoxScopeInstance;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.material.FieldScope;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.util2.CharUtils;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Modifier;

/**
 * Label content: variant 0 draws the label of the scaled outlined text field inside a box,
 * any other variant draws the label of the password field directly.
 */
public final class ScaledTextFieldContent implements Function3 {
    public final String $label;
    /**
     * Packed colour value, wrapped in a ColorFilter2 when drawn.
     */
    public final long $textColor;
    /**
     * 0 selects the boxed label; every other value, including negatives, selects the direct one.
     */
    public final int $variant;

    public ScaledTextFieldContent(String str, long j, int i) {
        this.$variant = i;
        this.$label = str;
        this.$textColor = j;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Read once before the switch because both branches wrap it the same way.
        long j = this.$textColor;
        switch (this.$variant) {
            case 0:
                FieldScope fieldScope = (FieldScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // A null receiver throws a NullPointerException naming the receiver before
                // anything is drawn.
                Intrinsics.checkNotNullParameter(fieldScope, "$this$ScaledOutlinedTextField");
                Composer composerImpl = (Composer) composer;
                // Mask 17 tests bits 0 and 4: flags 16 give false and allow a skip, while 17 gives
                // true with 1 as the second argument.
                if (composerImpl.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    Modifier modifier = Modifier.Companion;
                    MeasurePolicy measurePolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
                    // Key hash and locals are read before startNode and are applied to the node
                    // once it exists.
                    int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap composerState = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierFactory.materialize(modifier, composerImpl);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeModifier = ComposeUiNode.Companion.getConstructor();
                    composerImpl.startNode();
                    // Creates the node on first composition and reuses it afterwards; the four
                    // updates then set policy, locals, key hash and modifier.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeModifier);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerUtils.update(measurePolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerUtils.update(composerState, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerUtils.updateKeyHash(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerUtils.update(materialized, composerImpl, ComposeUiNode.Companion.getSetModifier());
                    // The label is aligned centre-start inside the top-start box and must be
                    // emitted before endNode to be its child.
                    CharUtils.styledTextButton(BoxScopeInstance.INSTANCE.align(modifier, Alignment.Companion.getCenterStart()), this.$label, null, null, 0L, 0.0f, false, null, false, new ColorFilter2(j), null, composerImpl, 0, 0, 3068);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                FieldScope $receiver = (FieldScope) obj;
                Composer p0 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter($receiver, "$this$ApPasswordField");
                Composer passwordComposer = (Composer) p0;
                if (passwordComposer.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    // No box and no modifier here, so placement is left to the enclosing field.
                    CharUtils.styledTextButton(null, this.$label, null, null, 0L, 0.0f, false, null, false, new ColorFilter2(j), null, passwordComposer, 0, 0, 3069);
                } else {
                    passwordComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
