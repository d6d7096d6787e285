/*
 * Represents JSON null through one shared instance; without an equals override, equality is
 * identity.
 */
package net.sydalor.android.interpreter;

public final class QNull implements QScalar {
    public static final QNull shared = new QNull();
}
