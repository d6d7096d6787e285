/*
 * Declares an empty final class with no fields or methods.
 */
package net.sydalor.android.tracking2;

public final class EmptyHolder {
}
