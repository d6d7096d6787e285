package net.sydalor.android.classificationmodels;

import net.sydalor.android.zq0.a;

/**
 * Lazy log message supplier, shared as a singleton because it holds no state.
 */
public final class CohortsErrorMessage implements a {
    public static final CohortsErrorMessage INSTANCE = new CohortsErrorMessage();

    @Override
    public final Object invoke() {
        return "Error getting CLM cohorts";
    }
}
