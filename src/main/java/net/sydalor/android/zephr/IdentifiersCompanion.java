/*
 * Returns the shared IdentifiersSerializer instance for the Identifiers type.
 */
package net.sydalor.android.zephr;

import kotlinx.serialization.KSerializer;

public final class IdentifiersCompanion {
  public final KSerializer serializer() {
    return IdentifiersSerializer.INSTANCE;
  }
}
