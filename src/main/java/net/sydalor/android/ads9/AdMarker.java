/*
 * Marker interface with no members, used as the type of ArtworkLoaderTask's owner reference.
 */
package net.sydalor.android.ads9;

public interface AdMarker {}
