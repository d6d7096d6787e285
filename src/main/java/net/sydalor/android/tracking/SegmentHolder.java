/*
 * Stateless class whose eagerly created shared instance is held in INSTANCE.
 */
package net.sydalor.android.tracking;

public final class SegmentHolder {
    public static final SegmentHolder INSTANCE = new SegmentHolder();
}
