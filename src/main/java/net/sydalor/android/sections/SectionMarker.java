/*
 * Marker interface that declares no members, so implementing it adds no behavior.
 */
package net.sydalor.android.sections;

public interface SectionMarker {
}
