/*
 * A read-only List type for enum constants, with the Kotlin mapped-collection marker.
 */
package net.sydalor.android.sq0;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface EnumEntries extends List, KMappedMarker {
}
