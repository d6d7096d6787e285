package net.sydalor.android.zephr;

import net.sydalor.android.internal.SerialHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import net.sydalor.android.tagged.StringUtils;

@Serializable
public final class Validators {
  public static final ValidatorsCompanion Companion;
  
  public final String password;
  
  static {
    Companion = new ValidatorsCompanion();
  }
  
  @Override
  public final int hashCode() {
    return this.password.hashCode();
  }
  
  @Override
  public final String toString() {
    // The password value is included in the string form.
    return StringUtils.finishToString(new StringBuilder("Validators(password="), this.password, ')');
  }
  
  /**
   * Constructor used during decoding. Bit 0 must be set, or the helper throws.
   */
  public Validators(int seen1, String password) {
    if (1 != (seen1 & 0x1)) {
      SerialHelper.throwMissingFieldException(seen1, 1, ValidatorsSerializer.INSTANCE.getDescriptor());
      throw null;
    } 
    this.password = password;
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    if (this != paramObject) {
      if (!(paramObject instanceof Validators))
        return false; 
      if (!Intrinsics.areEqual(this.password, ((Validators)paramObject).password))
        return false; 
    } 
    return true;
  }
  
  /**
   * Constructor for code callers. The password must not be null.
   */
  public Validators(String password) {
    Intrinsics.checkNotNullParameter(password, "password");
    this.password = password;
  }
}
