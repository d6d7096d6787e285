/*
 * Checks a signature against each candidate verifier the primitive group returns for it, accepting
 * on the first that succeeds.
 */
package net.sydalor.android.ads4;

import java.security.GeneralSecurityException;
import java.util.Iterator;

public final class SignatureVerifier implements KeyVerifier {
    public final PrimitiveGroup primitiveSet;

    public SignatureVerifier(PrimitiveGroup primitiveGroup) {
        this.primitiveSet = primitiveGroup;
    }

    @Override // net.sydalor.android.ads4.KeyVerifier
    public final void verifySignature(byte[] signature, byte[] data) throws GeneralSecurityException {
        Iterator<?> it = ((Iterable<?>) this.primitiveSet.getPrimitives(signature)).iterator();
        while (it.hasNext()) {
            // A failing candidate is ignored so the next is tried; only when none succeed, or none
            // are returned, is "invalid signature" thrown.
            try {
                ((VerifierEntry) it.next()).verifier.verifySignature(signature, data);
                return;
            } catch (GeneralSecurityException unused) {
            }
        }
        throw new GeneralSecurityException("invalid signature");
    }
}
