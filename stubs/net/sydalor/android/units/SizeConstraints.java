// Stand-in for Compose foundation's lazy-grid prefetch internals, whose members take the packed
// Constraints as a name-mangled value class that Java cannot call. A boxed Constraints value, [value]
// being the packed long.
package net.sydalor.android.units;

public class SizeConstraints {
    public final long value;

    public SizeConstraints(long value) {
        this.value = value;
    }
}
