/*
 * Holds three shared named constants, and toString returns the name. equals is not overridden, so
 * two instances compare equal only by identity.
 */
package net.sydalor.android.ads4;

/** Names of the algorithms available for hashing. */
public final class HashAlgorithm2 {
  public static final HashAlgorithm2 SHA256 = new HashAlgorithm2("SHA256");
  public static final HashAlgorithm2 SHA384 = new HashAlgorithm2("SHA384");
  public static final HashAlgorithm2 SHA512 = new HashAlgorithm2("SHA512");
  public final String name;

  public HashAlgorithm2(String name) {
    this.name = name;
  }

  @Override
  public final String toString() {
    return this.name;
  }
}
