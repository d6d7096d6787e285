package net.sydalor.android.typography2;

import net.sydalor.android.font.Weight;

/**
 * Weights shared by the font family definitions.
 */
public abstract class FontWeights {
    /**
     * These fields are read directly in FontFamilies' static initializer, so they must be
     * initialized before it runs.
     */
    public static final Weight regularWeight = Weight.REGULAR;
    public static final Weight mediumWeight = Weight.MEDIUM;
    public static final Weight boldWeight = Weight.BOLD;

    public static Weight getBoldWeight() {
        return boldWeight;
    }

    public static Weight getMediumWeight() {
        return mediumWeight;
    }

    public static Weight getRegularWeight() {
        return regularWeight;
    }
}
