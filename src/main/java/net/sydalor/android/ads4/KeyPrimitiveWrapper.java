/*
 * Pairs key parameters with secret key bytes and accepts the pair only when the declared key size
 * equals the byte length. It carries no id requirement, so getIdRequirement returns null.
 */
package net.sydalor.android.ads4;

import java.security.GeneralSecurityException;

public final class KeyPrimitiveWrapper extends KeyBase {
    public final SizedKeyParameters params;
    public final SecretBytes key;

    public static KeyPrimitiveWrapper create(SizedKeyParameters parameters, SecretBytes secret) {
        try {
            // For example, a keySize of 32 with 16 secret bytes throws GeneralSecurityException,
            // which rethrow passes out unchecked.
            if (parameters.keySize != ((ByteArrayValue) secret.value).bytes.length) {
                throw new GeneralSecurityException("Key size mismatch");
            }
            return new KeyPrimitiveWrapper(parameters, secret);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Integer getIdRequirement() {
        return null;
    }

    @Override
    public final KeyParameters getParameters() {
        return this.params;
    }

    public KeyPrimitiveWrapper(SizedKeyParameters parameters, SecretBytes secret) {
        this.params = parameters;
        this.key = secret;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
