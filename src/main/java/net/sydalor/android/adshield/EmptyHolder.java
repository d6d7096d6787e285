/*
 * Empty final class that declares no fields or methods.
 */
package net.sydalor.android.adshield;

public final class EmptyHolder
{
}
