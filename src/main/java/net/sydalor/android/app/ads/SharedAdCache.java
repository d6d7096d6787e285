/*
 * Holds a single static b instance, built with 10 when the class first loads, for the whole
 * process.
 */
package net.sydalor.android.app.ads;

public abstract class SharedAdCache {
    public static final net.sydalor.android.dr0.b cache = new net.sydalor.android.dr0.b(10);
}
