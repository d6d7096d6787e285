/*
 * Holds the three Compose font weights the typography classes use: normal, medium and bold, taken
 * from FontWeight's companion. Each is reachable through a field, a getter and a short method that
 * all return the same instance. defaultWeight follows regularWeight in textual order, so it is set
 * when read.
 */
package net.sydalor.android.typography2;

import androidx.compose.ui.text.font.FontWeight;

public abstract class FontWeights {
    public static final FontWeight regularWeight = FontWeight.Companion.getNormal();
    public static final FontWeight mediumWeight = FontWeight.Companion.getMedium();
    public static final FontWeight boldWeight = FontWeight.Companion.getBold();

    public static FontWeight getBoldWeight() {
        return boldWeight;
    }

    public static FontWeight getMediumWeight() {
        return mediumWeight;
    }

    public static FontWeight getRegularWeight() {
        return regularWeight;
    }

    // The typography classes name the same weights in other ways.
    public static final FontWeight defaultWeight = regularWeight;

    public static FontWeight bold() {
        return boldWeight;
    }

    public static FontWeight medium() {
        return mediumWeight;
    }

    public static FontWeight normal() {
        return regularWeight;
    }
}
