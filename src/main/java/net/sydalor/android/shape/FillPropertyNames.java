/*
 * Fill object key names; a match's index follows this order.
 */
package net.sydalor.android.shape;

import net.sydalor.android.options.NameOptions;

public abstract class FillPropertyNames {
    public static final NameOptions keys = NameOptions.of("nm", "c", "o", "tr", "hd");
}
