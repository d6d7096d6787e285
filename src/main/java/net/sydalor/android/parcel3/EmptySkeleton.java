/*
 * Declares a final class with no fields, methods or explicit constructors.
 */
package net.sydalor.android.parcel3;

public final class EmptySkeleton {}
