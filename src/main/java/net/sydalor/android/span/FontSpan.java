/*
 * A text span that changes the paint used for both drawing and measuring a run of text. It makes
 * the same change in both callbacks, so measured widths match what is drawn. value must suit kind,
 * a Typeface for kinds 0 and 1 and a String otherwise, or the cast throws ClassCastException when
 * the text is measured or drawn.
 */
package net.sydalor.android.span;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

// Kinds 0 and 1 apply a Typeface; any other kind applies font feature settings.
public final class FontSpan extends MetricAffectingSpan {
    /**
     * Both fields are set once in the constructor. value holds a Typeface or a feature-settings
     * String.
     */
    public final int kind;    public final Object value;
    /**
     * The value comes before the kind in the argument list.
     */
    public FontSpan(Object value, int kind) {
        super();
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
                switch (this.kind) {
                    case 0:
                        tp.setTypeface((Typeface) this.value);
                        return;
                    case 1:
                        tp.setTypeface((Typeface) this.value);
                        return;
                    default:
                        tp.setFontFeatureSettings((String) this.value);
                        return;
                }
            }

    /**
     * Repeats updateDrawState exactly. Changing one callback without the other would make layout
     * widths disagree with the drawn glyphs.
     */
    @Override
    public final void updateMeasureState(TextPaint tp) {
                switch (this.kind) {
                    case 0:
                        tp.setTypeface((Typeface) this.value);
                        return;
                    case 1:
                        tp.setTypeface((Typeface) this.value);
                        return;
                    default:
                        tp.setFontFeatureSettings((String) this.value);
                        return;
                }
            }
}
