/*
 * Results of a ClassFilter signature lookup; NOT_CONSIDERED means no set matched.
 */
package net.sydalor.android.builtins;

public enum Visibility2 {
  HIDDEN,
  VISIBLE,
  NOT_CONSIDERED,
  DROP
}
