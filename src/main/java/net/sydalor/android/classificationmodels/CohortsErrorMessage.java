package net.sydalor.android.classificationmodels;

import kotlin.jvm.functions.Function0;

/**
 * Lazy log message supplier, shared as Function0 singleton because it holds no state.
 */
public final class CohortsErrorMessage implements Function0 {
    public static final CohortsErrorMessage INSTANCE = new CohortsErrorMessage();

    @Override
    public final Object invoke() {
        return "Error getting CLM cohorts";
    }
}
