package net.sydalor.android.classificationmodels;

import net.sydalor.android.du0.l;

/**
 * Supplies the cohort flow. What it emits depends on the implementation.
 */
public interface CohortsSource {
    l cohorts();
}
