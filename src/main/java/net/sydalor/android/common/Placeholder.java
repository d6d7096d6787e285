/*
 * Final class with no fields or methods beyond the default constructor.
 */
package net.sydalor.android.common;

public final class Placeholder {
}
