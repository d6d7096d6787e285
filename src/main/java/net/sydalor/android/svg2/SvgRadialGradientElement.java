/*
 * radialGradient element holding cx, cy, fx, fy and r as SvgLength fields.
 */
package net.sydalor.android.svg2;

public final class SvgRadialGradientElement extends SvgGradientElement {
    public SvgLength cx;
    public SvgLength cy;
    public SvgLength fx;
    public SvgLength fy;
    public SvgLength r;

    @Override
    public final String getElementName() {
        return "radialGradient";
    }
}
