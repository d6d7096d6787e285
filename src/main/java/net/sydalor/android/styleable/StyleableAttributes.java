/*
 * Keeps five int arrays of attribute resource IDs as shared static constants; nothing in this
 * class reads them.
 */
package net.sydalor.android.styleable;

// Attribute resource IDs for the styleable declarations.
public abstract class StyleableAttributes {
    /**
     * Each array lists its entries in ascending numeric order, and 16842960 appears in both this
     * array and compoundAttributes.
     */
    public static final int[] viewAttributes = {
            16842960,
            2130969066,
            2130969146,
            2130969160,
            2130969480,
            2130969881,
            2130969882,
            2130969883,
            2130969884,
            2130969885,
            2130969945,
    };

    public static final int[] textAttributes = {
            16842755,
            16843245,
            2130968652,
            2130969783,
    };

    public static final int[] imageAttributes = {
            16844014,
            2130968578,
            2130969705,
            2130970383
    };

    public static final int[] layoutAttributes = {
            2130970093,
    };

    /**
     * final fixes only the array references, so any class can still overwrite an element for all
     * readers.
     */
    public static final int[] compoundAttributes = {
            16842753,
            16842960,
            2130969953
    };
}
