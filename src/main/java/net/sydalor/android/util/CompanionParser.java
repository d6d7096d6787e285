package net.sydalor.android.util;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparisons of the state tree's numbers and cutoffs: numbers compare by value (a double against
 * a long as a double), and two cutoffs merge to the larger one, so a merged cutoff never moves
 * backwards.
 */
public final class CompanionParser {
    private CompanionParser() {
    }

    public static int compare(double a, double b) {
        return Double.compare(a, b);
    }

    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }

    public static Comparable merge(Comparable a, Comparable b) {
        return ComparisonsKt.maxOf(a, b);
    }
}
