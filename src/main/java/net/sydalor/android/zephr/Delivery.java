/*
 * Serializable delivery record of four strings with value equality. The three-argument constructor
 * fixes method to "email". DeliverySerializer.deserialize uses the constructor that takes a
 * bitmask. That constructor requires all four fields and copies them as read, so method keeps
 * whatever the input held.
 */
package net.sydalor.android.zephr;

import kotlinx.serialization.internal.PluginExceptionsKt;
import net.sydalor.android.lambdas2.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import net.sydalor.android.tagged.StringUtils;

@Serializable
public final class Delivery {
  public static final DeliveryCompanion Companion;
  
  public final String method;
  
  public final String destination;
  
  public final String action;
  
  public final String redirect;
  
  static {
    Companion = new DeliveryCompanion();
  }
  
  /**
   * Only destination is checked non-null; action and redirect are stored as given.
   */
  public Delivery(String destination, String action, String redirect) {
    Intrinsics.checkNotNullParameter(destination, "destination");
    this.method = "email";
    this.destination = destination;
    this.action = action;
    this.redirect = redirect;
  }
  
  @Override
  public final String toString() {
    return StringUtils.finishToString(new StringBuilder("Delivery(method=").append(this.method).append(", destination=").append(this.destination)
        .append(", action=").append(this.action).append(", redirect="), this.redirect, ')');
  }
  
  @Override
  public final int hashCode() {
    // Combines method, destination and action with multiplier 31, then adds the redirect hash.
    // A null redirect contributes 0.
    int hash = ToStringHelper.combineHash(ToStringHelper.combineHash(this.method.hashCode() * 31, 31, this.destination), 31, this.action);
    return (this.redirect == null ? 0 : this.redirect.hashCode()) + hash;
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    // The same instance short-circuits to true; otherwise all four fields must match, with null
    // equal to null.
    if (this != paramObject) {
      if (!(paramObject instanceof Delivery))
        return false; 
      if (!Intrinsics.areEqual(this.method, ((Delivery)paramObject).method))
        return false; 
      if (!Intrinsics.areEqual(this.destination, ((Delivery)paramObject).destination))
        return false; 
      if (!Intrinsics.areEqual(this.action, ((Delivery)paramObject).action))
        return false; 
      if (!Intrinsics.areEqual(this.redirect, ((Delivery)paramObject).redirect))
        return false; 
    } 
    return true;
  }
  
  /**
   * seen1 comes from DeliverySerializer, where bits 0x1 to 0x8 mark method, destination, action
   * and redirect. For example, seen1 = 0x7 lacks redirect, so 0x7 & 0xF = 0x7 and the call throws.
   */
  public Delivery(String method, int seen1, String destination, String action, String redirect) {
    // All four fields are required
    if (0xF != (seen1 & 0xF)) {
      PluginExceptionsKt.throwMissingFieldException(seen1, 15, DeliverySerializer.INSTANCE.getDescriptor());
      // throwMissingFieldException always throws; this statement only ends the branch for Java's
      // flow checks.
      throw null;
    } 
    this.method = method;
    this.destination = destination;
    this.action = action;
    this.redirect = redirect;
  }
}
