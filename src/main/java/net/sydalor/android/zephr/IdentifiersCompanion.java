package net.sydalor.android.zephr;

import net.sydalor.android.serialization.ContextHandler;

/**
 * Gives access to the shared IdentifiersSerializer instance.
 */
public final class IdentifiersCompanion {
  public final ContextHandler serializer() {
    return IdentifiersSerializer.INSTANCE;
  }
}
