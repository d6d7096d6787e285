/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package net.sydalor.android.settings2;

public interface PreferencesMarker {
}
