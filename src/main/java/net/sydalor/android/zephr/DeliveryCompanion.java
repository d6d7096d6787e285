package net.sydalor.android.zephr;

import net.sydalor.android.serialization.ContextHandler;

/**
 * Gives access to the shared DeliverySerializer instance.
 */
public final class DeliveryCompanion {
  public final ContextHandler serializer() {
    return DeliverySerializer.INSTANCE;
  }
}
