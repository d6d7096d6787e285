/*
 * Arithmetic in a binary Galois field of a given size, backed by exponent and logarithm tables
 * built from a primitive polynomial. The static fields are preset fields that any code can share.
 * Each preset pairs a polynomial, a size and a first root. multiply turns a product into a sum of
 * logarithms. GaloisPoly reads logTable to print its coefficients as powers of the generator.
 */
package net.sydalor.android.reedsolomon;

import net.sydalor.android.text.StringUtils;

public final class GaloisField {
    public static final GaloisField field256 = new GaloisField(285, 256, 0);
    public static final GaloisField field256Alt = new GaloisField(301, 256, 1);
    public static final GaloisField field1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField field64 = new GaloisField(67, 64, 1);
    public static final GaloisField field16 = new GaloisField(19, 16, 1);
    public static final GaloisField field4096 = new GaloisField(4201, 4096, 1);
    public final int[] expTable;
    public final int firstRoot;
    public final int[] logTable;
    public final int primitivePoly;
    public final int size;
    public final GaloisPoly zeroPoly = new GaloisPoly(this, new int[]{0});

    public GaloisField(int primitivePoly, int size, int firstRoot) {
        this.primitivePoly = primitivePoly;
        this.size = size;
        this.firstRoot = firstRoot;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // Powers of the generator, reduced by the primitive polynomial; the log table is their inverse.
        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x <<= 1;
            // When the shift pushes x to size or above, XOR with the primitive polynomial reduces
            // it, and the mask keeps it below size. With size 16 and polynomial 19, the value 8
            // shifts to 16, then 16 XOR 19 = 3, which masks to 3.
            if (x >= size) {
                x = (x ^ primitivePoly) & (size - 1);
            }
        }
        // The loop stops before the last entry, which for a primitive polynomial cycles back to 1
        // and would overwrite logTable[1]. logTable[0] is never set, because zero has no
        // logarithm.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
    }

    public final int multiply(int a, int b) {
        // Zero has to be handled separately because it has no logarithm. logTable[0] holds 0,
        // which would otherwise yield a nonzero product.
        if (a == 0 || b == 0) {
            return 0;
        }
        // Logarithms add modulo size - 1, the order of the multiplicative group. In the 16-element
        // field, 2 × 8 has logs 1 and 3, so the result is expTable[4] = 3.
        return this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
    }

    public final String toString() {
        return StringUtils.appendWithSuffix(new StringBuilder("GF(0x").append(Integer.toHexString(this.primitivePoly)).append(','), this.size, ')');
    }
}
