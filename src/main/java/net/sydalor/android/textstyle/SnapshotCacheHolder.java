/*
 * Builds one static hg.d with argument 7 at class load, and sets its c_3 from n() only when
 * r8.g.d() is true, otherwise to null.
 */
package net.sydalor.android.textstyle;

public final class SnapshotCacheHolder {
    public static final net.sydalor.android.hg.d snapshotCache;

    static {
        net.sydalor.android.hg.d cache = new net.sydalor.android.hg.d(7);
        cache.c_3 = net.sydalor.android.r8.g.d() ? cache.n() : null;
        snapshotCache = cache;
    }
}
