/*
 * Declares a class with no fields or methods.
 */
package net.sydalor.android.mainactivity;

public final class EmptyHolder {}
