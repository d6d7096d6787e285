/*
 * Declares one method, getLocation, which yields a Location2.
 */
package net.sydalor.android.location;

public interface LocationProvider {

    Location2 getLocation();
}
