/*
 * Empty final class, so its instances carry no data or behavior.
 */
package net.sydalor.android.creators;

public final class StateFourteen {}
