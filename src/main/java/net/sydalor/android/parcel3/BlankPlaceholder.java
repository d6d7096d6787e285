/*
 * Declares a final, memberless class; only the implicit constructor exists.
 */
package net.sydalor.android.parcel3;

public final class BlankPlaceholder {}
