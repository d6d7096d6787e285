package net.sydalor.android.zephr;

import net.sydalor.android.serialization.ContextHandler;

/**
 * Gives access to the shared ValidatorsSerializer instance.
 */
public final class ValidatorsCompanion {
  public final ContextHandler serializer() {
    return ValidatorsSerializer.INSTANCE;
  }
}
