package net.sydalor.android.zephr;

import net.sydalor.android.serialization.ContextHandler;

/**
 * Gives access to the shared AttributesSerializer instance.
 */
public final class AttributesCompanion {
  public final ContextHandler serializer() {
    return AttributesSerializer.INSTANCE;
  }
}
