package net.sydalor.android.crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import javax.crypto.NoSuchPaddingException;

/** Creates a cipher for a transformation, from the given provider or, for null, the default lookup. */
public interface CipherFactory {
    Object createCipher(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
