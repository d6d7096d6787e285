/*
 * Empty interface with no members, usable only as a type tag.
 */
package net.sydalor.android.callbacks10;

public interface PushMarker{
}
