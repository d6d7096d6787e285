/*
 * Empty abstract base type that the state classes in this package extend.
 */
package net.sydalor.android.creators;

@SuppressWarnings("unused")
public abstract class Entity {}
