/*
 * Returns the shared ValidatorsSerializer instance for the Validators type.
 */
package net.sydalor.android.zephr;

import kotlinx.serialization.KSerializer;

public final class ValidatorsCompanion {
  public final KSerializer serializer() {
    return ValidatorsSerializer.INSTANCE;
  }
}
