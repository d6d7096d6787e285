/*
 * Monoid over maps: combine hands both maps to Preconditions2.merge with the left one first, and
 * identity returns the object given at construction.
 */
package net.sydalor.android.queryengine;

import java.util.Map;

import net.sydalor.android.dao.Preconditions2;

public final class MapMerger implements Monoid {
    public Object initial;

    public MapMerger(Object obj) {
        this.initial = obj;
    }

    @Override
    public Object combine(Object left, Object right) {
        return Preconditions2.merge((Map) left, (Map) right);
    }

    @Override
    public Object identity() {
        return this.initial;
    }
}
