/*
 * Stateless end variant of Alignment, shared through one INSTANCE.
 */
package net.sydalor.android.ui2;

public final class AlignmentEnd extends Alignment {

    public static final AlignmentEnd INSTANCE = new AlignmentEnd();
}
