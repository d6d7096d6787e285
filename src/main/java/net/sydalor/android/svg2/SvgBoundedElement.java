/*
 * Base for SVG elements with a Compose Rect bounding box.
 */
package net.sydalor.android.svg2;

import androidx.compose.ui.geometry.Rect;
public abstract class SvgBoundedElement extends SvgElement {
    public Rect boundingBox;
}
