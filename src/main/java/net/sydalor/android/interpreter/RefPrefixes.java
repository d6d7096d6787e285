/*
 * Holds two shared FunctionRef constants built from fixed command strings.
 */
package net.sydalor.android.interpreter;

public abstract class RefPrefixes {
    public static final FunctionRef iPrefix = new FunctionRef("i_");
    public static final FunctionRef tPrefix = new FunctionRef("t");
}
