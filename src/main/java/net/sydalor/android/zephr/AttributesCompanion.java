/*
 * Returns the shared AttributesSerializer instance for the Attributes type.
 */
package net.sydalor.android.zephr;

import kotlinx.serialization.KSerializer;

public final class AttributesCompanion {
  public final KSerializer serializer() {
    return AttributesSerializer.INSTANCE;
  }
}
