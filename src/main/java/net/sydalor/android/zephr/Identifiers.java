package net.sydalor.android.zephr;

import net.sydalor.android.internal.SerialHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import net.sydalor.android.tagged.StringUtils;

@Serializable
public final class Identifiers {
  public static final IdentifiersCompanion Companion;
  
  public final String emailAddress;
  
  static {
    Companion = new IdentifiersCompanion();
  }
  
  @Override
  public final String toString() {
    // The label reads "email" while the field name and the serial name differ.
    return StringUtils.finishToString(new StringBuilder("Identifiers(email="), this.emailAddress, ')');
  }
  
  @Override
  public final int hashCode() {
    return this.emailAddress.hashCode();
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    if (this != paramObject) {
      if (!(paramObject instanceof Identifiers))
        return false; 
      if (!Intrinsics.areEqual(this.emailAddress, ((Identifiers)paramObject).emailAddress))
        return false; 
    } 
    return true;
  }
  
  /**
   * Constructor used during decoding. Bit 0 must be set, or the helper throws.
   */
  public Identifiers(int seen1, String emailAddress) {
    if (1 != (seen1 & 0x1)) {
      SerialHelper.throwMissingFieldException(seen1, 1, IdentifiersSerializer.INSTANCE.getDescriptor());
      throw null;
    } 
    this.emailAddress = emailAddress;
  }
  
  /**
   * Constructor for code callers. The email must not be null.
   */
  public Identifiers(String email) {
    Intrinsics.checkNotNullParameter(email, "email");
    this.emailAddress = email;
  }
}
