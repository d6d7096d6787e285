/*
 * Builds RSA PKCS#1 v1.5 signature verifiers from a public key. A Conscrypt provider is preferred,
 * and the JCE key factory is the fallback when that provider is missing. A static table maps
 * between the two hash-type enums so that the fallback can translate the key's hash type.
 */
package net.sydalor.android.ads4;

import android.os.Build;

import com.google.android.gms.internal.ads.zzibq;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class RsaPkcs1Verifiers implements SignatureVerifier {
    public static final byte[] EMPTY;
    public static final byte[] ZERO_BYTE;
    public static final InputHandler HASH_CONVERTER;

    public static SignatureVerifier newVerifier(RsaPkcs1PublicKey publicKey) throws GeneralSecurityException {
        try {
            // Reading the field makes sure its class has been initialized.
            int status = PlatformCheck.STATUS;
            if (Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
                (!Objects.equals(System.getProperty("java.vendor"), "The Android Project") ? null
                        : Integer.valueOf(Build.VERSION.SDK_INT)).getClass();
            }
            // A null provider becomes a NoSuchProviderException, so the catch block below takes
            // the fallback path.
            Provider provider = ConscryptProviders.provider();
            if (provider == null) {
                throw new NoSuchProviderException("RSA-PKCS1.5 using Conscrypt is not supported.");
            }

            return ConscryptRsaVerifier.create(publicKey, provider);
        } catch (NoSuchProviderException e) {
            // Without Conscrypt, fall back to a verifier built on the JCE key factory.
            KeyFactory keyFactory = (KeyFactory) EngineFactory.KEY_FACTORY.engine.getInstance("RSA");
            RsaPkcs1Parameters parameters = publicKey.parameters;
            // Rebuilds a JCE public key from the modulus in the key and the public exponent in its
            // parameters.
            RSAPublicKeySpec spec = new RSAPublicKeySpec(publicKey.modulus, parameters.publicExponent);
            RSAPublicKey key = (RSAPublicKey) keyFactory.generatePublic(spec);
            // The hash type is mapped back to its zzibq counterpart through the reverse table, and
            // the output prefix goes in as raw bytes. The ZERO_SUFFIX variant gets a one-byte zero
            // suffix; any other variant gets an empty one.
            return new JceRsaPkcs1Verifier(key, (zzibq) HASH_CONVERTER.reverseLookup(parameters.hashType),
                    publicKey.outputPrefix.toByteArray(),
                    parameters.variant.equals(SignatureVariant.ZERO_SUFFIX) ? ZERO_BYTE : EMPTY);
        }
    }

    static {
        EMPTY = new byte[0];
        ZERO_BYTE = new byte[]{0};
        // forward maps each zzibq constant to its HashAlgorithm and reverse maps back. Only
        // SHA-256, SHA-384 and SHA-512 are entered.
        Map forward = new HashMap();
        Map reverse = new HashMap();
        zzibq sha256 = zzibq.SHA256;
        HashAlgorithm sha256Algorithm = HashAlgorithm.SHA256;
        forward.put(sha256, sha256Algorithm);
        reverse.put(sha256Algorithm, sha256);
        zzibq sha384 = zzibq.SHA384;
        HashAlgorithm sha384Algorithm = HashAlgorithm.SHA384;
        forward.put(sha384, sha384Algorithm);
        reverse.put(sha384Algorithm, sha384);
        zzibq sha512 = zzibq.SHA512;
        HashAlgorithm sha512Algorithm = HashAlgorithm.SHA512;
        forward.put(sha512, sha512Algorithm);
        reverse.put(sha512Algorithm, sha512);
        // Both maps are wrapped as unmodifiable, and the raw maps never leave this block, so the
        // table cannot change after class initialization.
        HASH_CONVERTER = new InputHandler(Collections.unmodifiableMap(forward), 5,
                Collections.unmodifiableMap(reverse), false);
    }
}
