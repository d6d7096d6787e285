/*
 * Returns the shared ValidatorsWithOtpSerializer instance for this serializable type.
 */
package net.sydalor.android.zephr;

import kotlinx.serialization.KSerializer;

public final class ValidatorsWithOtpCompanion {
  public final KSerializer serializer() {
    return ValidatorsWithOtpSerializer.INSTANCE;
  }
}
