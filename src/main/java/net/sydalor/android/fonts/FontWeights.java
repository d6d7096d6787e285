package net.sydalor.android.fonts;

import androidx.compose.ui.text.font.FontWeight;

/** Font weights of the share card. */
public final class FontWeights {
    /** The selected-text card's headline. */
    public static final FontWeight HEADLINE_WEIGHT = FontWeight.Companion.getBold();

    private FontWeights() {
    }
}
