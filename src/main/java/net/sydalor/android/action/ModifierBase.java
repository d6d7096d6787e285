/*
 * Abstract class with no members or behaviour of its own.
 */
package net.sydalor.android.action;

public abstract class ModifierBase {
}
