/*
 * Abstract class with no members, extending Object directly rather than Entity.
 */
package net.sydalor.android.creators;

public abstract class StateEleven {}
