/*
 * Two-argument fold steps over modifier elements: one singleton picks WidthSpec elements and the
 * other HeightSpec elements, and any other element returns the accumulator untouched. Folding left
 * to right therefore ends with the last matching spec, or with the initial value if none matches.
 */
package net.sydalor.android.widget;

import kotlin.jvm.internal.Lambda;
import net.sydalor.android.sizing.HeightSpec;
import net.sydalor.android.sizing.WidthSpec;
import net.sydalor.android.modifier.ModifierElement;
import kotlin.jvm.functions.Function2;

/**
 * Fold step that keeps the last element of the selected type, otherwise the accumulated value.
 */
public final class TypeMatchFold extends Lambda implements Function2 {
    /**
     * Arity 2 matches Function2; kind 0 selects WidthSpec, and kind 1 on the next line selects
     * HeightSpec.
     */
    public static final TypeMatchFold INSTANCE_TYPE_A = new TypeMatchFold(2, 0);
    public static final TypeMatchFold INSTANCE_TYPE_B = new TypeMatchFold(2, 1);
    public final int kind;

    public TypeMatchFold(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object accumulator, Object current) {
        switch (this.kind) {
            case 0: {
                ModifierElement element = (ModifierElement) current;
                // Example: folding WidthSpec w1, HeightSpec h, WidthSpec w2 from null gives w1,
                // w1, then w2; a null current passes instanceof as false and keeps the
                // accumulator.
                return element instanceof WidthSpec ? element : accumulator;
            }
            default: {
                ModifierElement element = (ModifierElement) current;
                return element instanceof HeightSpec ? element : accumulator;
            }
        }
    }
}
