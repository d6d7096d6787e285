package net.sydalor.android.ads4;

import java.security.GeneralSecurityException;

/** Reads a value identified by a string. */
public interface ValueReader {

  Object readValue(String valueIdentifier) throws GeneralSecurityException;
}
