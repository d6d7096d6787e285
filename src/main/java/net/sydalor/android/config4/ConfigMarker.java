/*
 * Empty interface declaring no members, serving purely as a type.
 */
package net.sydalor.android.config4;

public interface ConfigMarker{
}
