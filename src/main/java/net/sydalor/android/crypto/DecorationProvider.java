package net.sydalor.android.crypto;

import java.security.NoSuchAlgorithmException;
import javax.crypto.NoSuchPaddingException;

/** Hands out a cipher for a transformation, choosing the provider itself. */
public interface DecorationProvider {
    Object getCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
