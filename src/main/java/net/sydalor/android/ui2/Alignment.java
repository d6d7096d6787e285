/*
 * Abstract base that the alignment variants extend; it declares no members.
 */
package net.sydalor.android.ui2;

public abstract class Alignment {
}
