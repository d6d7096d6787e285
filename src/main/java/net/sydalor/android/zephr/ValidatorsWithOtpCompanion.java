package net.sydalor.android.zephr;

import net.sydalor.android.serialization.ContextHandler;

/**
 * Gives access to the shared ValidatorsWithOtpSerializer instance.
 */
public final class ValidatorsWithOtpCompanion {
  public final ContextHandler serializer() {
    return ValidatorsWithOtpSerializer.INSTANCE;
  }
}
