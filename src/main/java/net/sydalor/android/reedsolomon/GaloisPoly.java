/*
 * Polynomial whose coefficients lie in a GaloisField, stored highest degree first with leading
 * zeros removed, so the zero polynomial is the single coefficient 0. The constructor does this
 * normalisation, and getDegree, add and toString all rely on it. add combines two polynomials by
 * XOR of aligned coefficients. toString prints each coefficient as a power of the generator a.
 */
package net.sydalor.android.reedsolomon;

public final class GaloisPoly {
    /**
     * Index 0 holds the highest-degree coefficient. After construction it is nonzero unless the
     * whole polynomial is zero.
     */
    public final int[] coefficients;
    public final GaloisField field;

    public GaloisPoly(GaloisField galoisField, int[] coefficients) {
        // An empty array would have no degree, so it is rejected.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = galoisField;
        int length = coefficients.length;
        // Strip leading zero coefficients.
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            // For example, {0, 0, 5, 1} stops at index 2 and keeps {5, 1}, a degree-1 polynomial.
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            // Every coefficient was zero, so the result collapses to the single-coefficient zero
            // polynomial.
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
                return;
            }
            this.coefficients = new int[(length - firstNonZero)];
            System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            return;
        }
        // With no leading zero, the caller's array is kept as is rather than copied, so later
        // writes to it change this polynomial.
        this.coefficients = coefficients;
    }

    public final GaloisPoly add(GaloisPoly galoisPoly) {
        // GaloisField does not override equals, so only polynomials over the same field instance
        // can be added.
        if (!this.field.equals(galoisPoly.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (this.coefficients[0] == 0) {
            return galoisPoly;
        } else {
            if (galoisPoly.coefficients[0] == 0) {
                return this;
            }
            int[] smaller = this.coefficients;
            int[] larger = galoisPoly.coefficients;
            if (smaller.length > larger.length) {
                int[] swap = smaller;
                smaller = larger;
                larger = swap;
            }
            int[] sum = new int[larger.length];
            // length is the degree gap, and the larger polynomial's top terms have no partner, so
            // they are copied as they are. For example, {1, 2, 3} + {4, 5} copies 1, then gives 2
            // XOR 4 = 6 and 3 XOR 5 = 6, yielding {1, 6, 6}.
            int length = larger.length - smaller.length;
            System.arraycopy(larger, 0, sum, 0, length);
            // Addition in a binary field is XOR.
            for (int i = length; i < larger.length; i++) {
                sum[i] = smaller[i - length] ^ larger[i];
            }
            // Going through the constructor strips leading terms that cancelled. For example, {3,
            // 1} + {3, 2} gives {0, 3}, which is stored as {3}.
            return new GaloisPoly(this.field, sum);
        }
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            // The degree maps back to an array index, because the coefficients run from the
            // highest degree down.
            int i = this.coefficients[(this.coefficients.length - 1) - degree];
            if (i != 0) {
                if (i < 0) {
                    sb.append(" - ");
                    i = -i;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                // A coefficient of 1 on a nonconstant term is left implicit, so the output shows
                // x^2 rather than 1x^2.
                if (degree == 0 || i != 1) {
                    GaloisField galoisField = this.field;
                    if (i == 0) {
                        throw new IllegalArgumentException();
                    }
                    // The coefficient is printed through its logarithm. In the 16-element field
                    // with polynomial 19, {1, 3} prints as "x + a^4", because logTable[3] is 4.
                    int exponent = galoisField.logTable[i];
                    if (exponent == 0) {
                        sb.append('1');
                    } else if (exponent == 1) {
                        sb.append('a');
                    } else {
                        sb.append("a^");
                        sb.append(exponent);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
        }
        return sb.toString();
    }
}
