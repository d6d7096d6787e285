/*
 * Returns the shared DeliverySerializer instance for the Delivery type.
 */
package net.sydalor.android.zephr;

import kotlinx.serialization.KSerializer;

public final class DeliveryCompanion {
  public final KSerializer serializer() {
    return DeliverySerializer.INSTANCE;
  }
}
