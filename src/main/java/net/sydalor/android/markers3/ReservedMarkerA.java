/*
 * Declares no fields, constructors or methods and carries no behavior.
 */
package net.sydalor.android.markers3;

public final class ReservedMarkerA {
}
