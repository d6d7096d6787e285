/*
 * Holds two mutable booleans and gives field-by-field copies through clone.
 */
package net.sydalor.android.ads4;

public final class FlagHolder implements Cloneable {
    public boolean enabled;
    public boolean visible;

    @Override // java.lang.Object
    public final FlagHolder clone() {
        try {
            return (FlagHolder) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot be reached, because the class implements Cloneable and so Object.clone
            // succeeds.
            throw new AssertionError();
        }
    }
}
