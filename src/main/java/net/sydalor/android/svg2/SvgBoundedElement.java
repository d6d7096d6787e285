package net.sydalor.android.svg2;

import net.sydalor.android.geometry.Bounds;

/**
 * boundingBox stays null until assigned.
 */
public abstract class SvgBoundedElement extends SvgElement {
    public Bounds boundingBox;
}
