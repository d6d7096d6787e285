/*
 * Alignment variant that carries a PointerChange as its source.
 */
package net.sydalor.android.ui2;

import net.sydalor.android.pointer.PointerChange;

public final class AlignmentSource extends Alignment {

    public final PointerChange source;

    public AlignmentSource(PointerChange source) {
        this.source = source;
    }
}
