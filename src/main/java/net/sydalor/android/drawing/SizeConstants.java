/*
 * Three fixed float sizes, 12, 16 and 44, shared as plain constants.
 */
package net.sydalor.android.drawing;

public abstract class SizeConstants {

    public static final float smallSize = 12;

    public static final float mediumSize = 16;

    public static final float largeSize = 44;
}
