/*
 * A final class with no fields or methods of its own.
 */
package net.sydalor.android.settings4;

public final class Placeholder {
}
