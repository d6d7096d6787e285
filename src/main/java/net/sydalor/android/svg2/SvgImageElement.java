/*
 * Image element holding its href, position and size as SvgLength fields, plus a Matrix that
 * setTransform replaces rather than combines.
 */
package net.sydalor.android.svg2;

import android.graphics.Matrix;

public final class SvgImageElement extends SvgElement implements Transformable {
    public String href;
    public SvgLength height;
    public Matrix transform;
    public SvgLength width;
    public SvgLength x;
    public SvgLength y;

    @Override
    public final String getElementName() {
        return "image";
    }

    @Override
    public final void setTransform(Matrix matrix) {
        this.transform = matrix;
    }
}
