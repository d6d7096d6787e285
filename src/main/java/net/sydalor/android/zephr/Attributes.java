/*
 * Serializable attributes record with two name strings, two booleans and two source strings, and
 * value equality over all six. The four-argument constructor fixes both names to empty strings.
 * The seven-argument constructor is called by AttributesSerializer.deserialize with a bitmask of
 * the fields it read. It fills defaults for the optional fields and rejects input that lacks a
 * required one.
 */
package net.sydalor.android.zephr;

import net.sydalor.android.hashing.HashUtils;
import kotlinx.serialization.internal.PluginExceptionsKt;
import net.sydalor.android.lambdas2.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class Attributes {
  public static final AttributesCompanion Companion;
  
  public final String firstName;
  
  public final String lastName;
  
  public final boolean marketingOptIn;
  
  public final String platformSource;
  
  public final String source;
  
  public final boolean termAccepted;
  
  static {
    Companion = new AttributesCompanion();
  }
  
  @Override
  public final String toString() {
    return ToStringHelper.finishToString(new StringBuilder("Attributes(firstName=").append(this.firstName).append(", lastName=").append(this.lastName)
        .append(", marketingOptIn=").append(this.marketingOptIn).append(", platformSource=").append(this.platformSource).append(", source=")
        .append(this.source).append(", termAccepted="), this.termAccepted, ')');
  }
  
  /**
   * platformSource must be non-null while source may be null; firstName and lastName are always
   * empty here.
   */
  public Attributes(String platformSource, String source, boolean marketingOptIn, boolean termAccepted) {
    Intrinsics.checkNotNullParameter(platformSource, "platformSource");
    this.firstName = "";
    this.lastName = "";
    this.marketingOptIn = marketingOptIn;
    this.platformSource = platformSource;
    this.source = source;
    this.termAccepted = termAccepted;
  }
  
  @Override
  public final int hashCode() {
    // Folds the fields in declaration order with multiplier 31.
    int hash = ToStringHelper.combineHash(HashUtils.combineHash(ToStringHelper.combineHash(this.firstName.hashCode() * 31, 31, this.lastName), 31, this.marketingOptIn), 31, this.platformSource);
    String str = this.source;
    // A null source adds 0 before the final multiply, and termAccepted's hash is added last.
    int hashWithSource = (hash + (str == null ? 0 : str.hashCode())) * 31;
    return Boolean.hashCode(this.termAccepted) + hashWithSource;
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    if (this != paramObject) {
      if (!(paramObject instanceof Attributes))
        return false; 
      if (!Intrinsics.areEqual(this.firstName, ((Attributes)paramObject).firstName))
        return false; 
      if (!Intrinsics.areEqual(this.lastName, ((Attributes)paramObject).lastName))
        return false; 
      if (this.marketingOptIn != ((Attributes)paramObject).marketingOptIn)
        return false; 
      if (!Intrinsics.areEqual(this.platformSource, ((Attributes)paramObject).platformSource))
        return false; 
      if (!Intrinsics.areEqual(this.source, ((Attributes)paramObject).source))
        return false; 
      if (this.termAccepted != ((Attributes)paramObject).termAccepted)
        return false; 
    } 
    return true;
  }
  
  /**
   * Bit n of seen1 means descriptor element n was read. 0x27 covers bits 0, 1, 2 and 5, which are
   * the four elements without defaults. For example, seen1 = 0x07 lacks bit 5 (terms_accepted), so
   * 0x07 & 0x27 = 0x07 and the exception is thrown.
   */
  public Attributes(int seen1, String firstName, String lastName, boolean marketingOptIn, String platformSource, String source, boolean termAccepted) {
    // All non-optional fields must have been read
    if (0x27 != (seen1 & 0x27)) {
      PluginExceptionsKt.throwMissingFieldException(seen1, 39, AttributesSerializer.INSTANCE.getDescriptor());
      // throwMissingFieldException always throws; this statement only ends the branch for Java's
      // flow checks.
      throw null;
    } 
    this.firstName = firstName;
    this.lastName = lastName;
    this.marketingOptIn = marketingOptIn;
    // Without bit 0x8, platformSource takes the default "app", the same value the serializer omits
    // on output.
    if ((seen1 & 0x8) == 0) {
      this.platformSource = "app";
    } else {
      this.platformSource = platformSource;
    } 
    if ((seen1 & 0x10) == 0) {
      this.source = null;
    } else {
      this.source = source;
    } 
    this.termAccepted = termAccepted;
  }
}
