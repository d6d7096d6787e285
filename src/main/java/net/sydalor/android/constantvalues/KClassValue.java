/*
 * Empty base for LocalClassValue and NormalClassValue, the two cases ClassLiteralValue.getType
 * handles.
 */
package net.sydalor.android.constantvalues;

public abstract class KClassValue {
}
