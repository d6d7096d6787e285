/*
 * Stateless start variant of Alignment, shared through one INSTANCE.
 */
package net.sydalor.android.ui2;

public final class AlignmentStart extends Alignment {

    public static final AlignmentStart INSTANCE = new AlignmentStart();
}
