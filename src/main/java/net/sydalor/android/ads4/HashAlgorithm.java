/*
 * Named hash algorithm constants; no equals is defined, so instances compare by identity, and
 * toString gives the name, e.g. SHA512.
 */
package net.sydalor.android.ads4;

public final class HashAlgorithm {
    public static final HashAlgorithm SHA256 = new HashAlgorithm("SHA256");
    public static final HashAlgorithm SHA384 = new HashAlgorithm("SHA384");
    public static final HashAlgorithm SHA512 = new HashAlgorithm("SHA512");
    public final String algorithmName;

    public HashAlgorithm(String str) {
        this.algorithmName = str;
    }

    public final String toString() {
        return this.algorithmName;
    }
}
