/*
 * Declares a method-less interface that implementing classes take on purely as a type tag.
 */
package net.sydalor.android.changes;

public interface ChangeListener {
}
