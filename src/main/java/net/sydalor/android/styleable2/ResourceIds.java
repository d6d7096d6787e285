/*
 * Holds a fixed array of four resource id constants, read by index.
 */
package net.sydalor.android.styleable2;

public abstract class ResourceIds {
    public static final int[] ids = {2130968663, 2130969130, 2130969349, 2130970395};
}
