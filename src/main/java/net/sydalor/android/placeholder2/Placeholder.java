/*
 * Declares an empty final class with no fields or methods.
 */
package net.sydalor.android.placeholder2;

public final class Placeholder {
}
