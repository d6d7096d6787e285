/*
 * Builds an object of the requested class from a key set, possibly throwing
 * GeneralSecurityException.
 */
package net.sydalor.android.ads4;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    Object getPrimitive(DrmListenerHolder customKeySet, Class desiredClass) throws GeneralSecurityException;
}
