/*
 * Immutable length, a float plus an int unit code, that converts itself to pixels. Context-aware
 * conversions read the Container's RenderState: paint text size for font-relative cases, and the
 * viewBox, or defaultViewBox when that is null, for percentages. toPixelsNoContext covers only the
 * fixed-ratio cases. Unit code 9 is checked before the ordinal switch, and each caller picks its
 * own reference dimension: the normalized diagonal, a supplied value, or the box height.
 */
package net.sydalor.android.svg2;

import net.sydalor.android.enums.EnumOrdinals;
import androidx.compose.ui.geometry.Rect;
public final class SvgLength implements Cloneable {
    public final float value;
    public final int unit;

    /**
     * The one-argument form uses unit code 1, which toString prints as px.
     */
    public SvgLength(float value) {
        this.value = value;
        this.unit = 1;
    }

    public SvgLength(float value, int unit) {
        this.value = value;
        this.unit = unit;
    }

    /**
     * Percent against the box, or the raw value when neither box exists. Equal sides use the width
     * directly, since the diagonal divided by root two then equals it; 25 in a 200-by-200 box
     * gives 50. Otherwise 50 in a 300-by-400 box gives 500 / 1.41421 * 50 / 100, about 176.78.
     */
    public final float toPixelsWithBox(Container container) {
        if (this.unit == 9) {
            RenderState renderState = (RenderState) container.renderState;
            Rect bounds = renderState.viewBox;
            if (bounds == null) {
                bounds = renderState.defaultViewBox;
            }
            float f = this.value;
            if (bounds == null) {
                return f;
            }
            float f2 = bounds.getWidth();
            float f3 = bounds.getHeight();
            f = ((f2 == f3) ? f2 * f : f * (float) (Math.sqrt(f3 * f3 + (f2 * f2)) / 1.414213562373095d)) / 100.0f;
            return f;
        }
        return toPixelsWithFont(container);
    }

    /**
     * The reference f is used only for code 9, so 50 against 200 gives 100; other units ignore f.
     */
    public final float toPixelsWithRef(Container container, float f) {
        if (this.unit == 9) {
            return (this.value * f) / 100.0f;
        }
        return toPixelsWithFont(container);
    }

    /**
     * Fixed ratios based on 96 per inch, so case 4 turns 2.54 into 96. Any other case, including
     * font- or box-relative ones, returns the raw value unconverted.
     */
    public final float toPixelsNoContext() {
        switch (EnumOrdinals.ordinal(this.unit)) {
            case 3:
                return this.value * 96.0f;
            case 4:
                return (this.value * 96.0f) / 2.54f;
            case 5:
                return (this.value * 96.0f) / 25.4f;
            case 6:
                return (this.value * 96.0f) / 72.0f;
            case 7:
                return (this.value * 96.0f) / 6.0f;
            default:
                return this.value;
        }
    }

    /**
     * Font cases scale by the paint's current text size, with case 2 using half of it. Case 8
     * takes a percentage of box width, so 25 of 400 gives 100. With no box at all, the raw value
     * is returned.
     */
    public final float toPixelsWithFont(Container container) {
        switch (EnumOrdinals.ordinal(this.unit)) {
            case 1:
                return this.value * ((RenderState) container.renderState).paint.getTextSize();
            case 2:
                return (this.value * ((RenderState) container.renderState).paint.getTextSize()) / 2.0f;
            case 3:
                return this.value * 96.0f;
            case 4:
                return (this.value * 96.0f) / 2.54f;
            case 5:
                return (this.value * 96.0f) / 25.4f;
            case 6:
                return (this.value * 96.0f) / 72.0f;
            case 7:
                return (this.value * 96.0f) / 6.0f;
            case 8:
                Rect bounds = ((RenderState) container.renderState).viewBox;
                if (bounds == null) {
                    bounds = ((RenderState) container.renderState).defaultViewBox;
                }
                if (bounds == null) {
                    return this.value;
                }
                return (this.value * bounds.getWidth()) / 100.0f;
            default:
                return this.value;
        }
    }

    /**
     * Same fallback as the width path, but scaled by height, so 10 against a height of 300 gives
     * 30.
     */
    public final float toPixelsHeight(Container container) {
        if (this.unit == 9) {
            RenderState renderState = (RenderState) container.renderState;
            Rect bounds = renderState.viewBox;
            if (bounds == null) {
                bounds = renderState.defaultViewBox;
            }
            float f = this.value;
            if (bounds == null) {
                return f;
            }
            return (f * bounds.getHeight()) / 100.0f;
        }
        return toPixelsWithFont(container);
    }

    /**
     * NaN and -0.0f both count as neither negative nor, for NaN, zero; -0.0f does compare equal to
     * zero below.
     */
    public final boolean isNegative() {
        return this.value < 0.0f;
    }

    public final boolean isZero() {
        return this.value == 0.0f;
    }

    /**
     * Appends the value then the unit suffix, so 12.0 with code 7 prints as "12.0pt". An unknown
     * code appends the word null.
     */
    @Override
    public final String toString() {
        String str;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.valueOf(this.value));
        switch (this.unit) {
            case 1:
                str = "px";
                break;
            case 2:
                str = "em";
                break;
            case 3:
                str = "ex";
                break;
            case 4:
                str = "in";
                break;
            case 5:
                str = "cm";
                break;
            case 6:
                str = "mm";
                break;
            case 7:
                str = "pt";
                break;
            case 8:
                str = "pc";
                break;
            case 9:
                str = "percent";
                break;
            default:
                str = "null";
                break;
        }
        stringBuilder.append(str);
        return stringBuilder.toString();
    }
}
