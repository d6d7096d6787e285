/*
 * Implements a Kotlin one-argument function whose kind, fixed at construction, selects one of
 * three actions that share a density and a state holder. Kind 0 reads a text layout and stores the
 * first line's height in dp. Kind 1 builds a magnifier modifier from a centre-position function
 * and creates a kind 2 callback on the same density and state. Kind 2 converts a dp size to whole
 * pixels and stores them packed in one long. Any kind other than 0 or 1 behaves as kind 2.
 */
package net.sydalor.android.measure;

import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.magnifier.Api28MagnifierFactory;
import net.sydalor.android.magnifier.DefaultMagnifierFactory;
import net.sydalor.android.magnifier.MagnifierFactory;
import net.sydalor.android.magnifier.MagnifierKeys;
import net.sydalor.android.magnifier.MagnifierModifier;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.selection.SelectionLambda;
import net.sydalor.android.semantics.PropertyKey;
import androidx.compose.runtime.State;
import net.sydalor.android.text.ParagraphLayout;
import net.sydalor.android.text.TextLayout;
import androidx.compose.ui.unit.Density;
import net.sydalor.android.unit.Dp;
import net.sydalor.android.units.DpSize;
import net.sydalor.android.units.PackedIntPair;

/**
 * Shared callback for text measuring and the selection magnifier; {@code kind} picks the behaviour.
 */
public final class MeasureCallback implements Function1 {
    public final int kind;
    public final State state;
    public final Density density;

    public MeasureCallback(Density density, State state, int i) {
        this.kind = i;
        this.density = density;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        State state = this.state;
        Density density = this.density;
        switch (i) {
            case 0: {
                TextLayout layout = (TextLayout) obj;
                Intrinsics.checkNotNullParameter(layout, "layout");
                ParagraphLayout paragraphLayout = layout.paragraphLayout;
                // A layout with no lines leaves the state at its previous value.
                if (paragraphLayout.lineCount > 0) {
                    // Height of the first line, converted to dp.
                    float lineHeight = density.toDp(paragraphLayout.getLineBottom(0) - paragraphLayout.getLineTop(0));
                    state.setValue(new Dp(lineHeight));
                }
                return unit;
            }
            case 1: {
                Function0 center = (Function0) obj;
                SelectionLambda centerProvider = new SelectionLambda(1, center);
                MeasureCallback sizeCallback = new MeasureCallback(density, state, 2);
                PropertyKey positionKey = MagnifierKeys.positionKey;
                // API level 28 gets its own magnifier factory; every other level uses the default
                // one.
                MagnifierFactory factory = Build.VERSION.SDK_INT == 28 ? Api28MagnifierFactory.INSTANCE : DefaultMagnifierFactory.INSTANCE;
                return new MagnifierModifier(centerProvider, sizeCallback, factory);
            }
            default: {
                DpSize size = (DpSize) obj;
                // Width in the high 32 bits, height in the low 32 bits.
                long packedValue = (long) density.roundToPx(DpSize.getWidth(size.packedValue)) << 32 | density.roundToPx(DpSize.getHeight(size.packedValue)) & 0xffffffffL;
                state.setValue(new PackedIntPair(packedValue));
                return unit;
            }
        }
    }
}
