package net.sydalor.android.text;

import androidx.compose.runtime.Composer;

/** The remembered text measurer, for the compiled share card's calls. */
public final class TextMeasurers {
    private TextMeasurers() {
    }

    public static TextMeasurer remember(Composer composer) {
        return TextMeasurerCalls.rememberMeasurer(composer, 0);
    }

    public static TextMeasurer rememberTextMeasurer(Composer composer) {
        return TextMeasurerCalls.rememberMeasurer(composer, 0);
    }
}
