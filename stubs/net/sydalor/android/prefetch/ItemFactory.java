// Stand-in for Compose foundation's lazy-grid prefetch internals, whose members take the packed
// Constraints as a name-mangled value class that Java cannot call. Schedules the composition and measuring
// of one item ahead of time; this stand-in schedules nothing and hands back no handle.
package net.sydalor.android.prefetch;

public class ItemFactory {
    public Object create(int index, long constraints, boolean highPriority, Object onPremeasured) {
        return null;
    }
}
