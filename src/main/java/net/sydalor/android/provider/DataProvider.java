package net.sydalor.android.provider;

/**
 * Supplies a value on demand. The return type is untyped, so callers must cast the result.
 */
public interface DataProvider {
  Object provideData();
}
