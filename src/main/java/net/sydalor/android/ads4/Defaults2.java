/*
 * Holds one shared default HeaderSpec built from byte 0 and 7.
 */
package net.sydalor.android.ads4;

public abstract class Defaults2 {

  public static final HeaderSpec DEFAULT_HEADER = new HeaderSpec((byte) 0, 7);
}
