/*
 * Empty interface with no methods, returned by LocationProvider.getLocation.
 */
package net.sydalor.android.location;

public interface Location2 {

}
