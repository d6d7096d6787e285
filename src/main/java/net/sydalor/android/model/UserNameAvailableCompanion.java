/*
 * Returns the single UserNameAvailableSerializer instance used to encode and decode
 * UserNameAvailable.
 */
package net.sydalor.android.model;

import kotlinx.serialization.KSerializer;

public final class UserNameAvailableCompanion {

    public final KSerializer serializer() {
        return UserNameAvailableSerializer.INSTANCE;
    }
}
