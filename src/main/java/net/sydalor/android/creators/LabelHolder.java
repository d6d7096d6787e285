/*
 * Mutable holder for a single label string, which is null until assigned.
 */
package net.sydalor.android.creators;

public final class LabelHolder {
    public String label;
}
