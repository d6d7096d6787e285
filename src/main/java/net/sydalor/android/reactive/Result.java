/*
 * Empty marker interface that declares no methods.
 */
package net.sydalor.android.reactive;

@SuppressWarnings("unused")
public interface Result {}
