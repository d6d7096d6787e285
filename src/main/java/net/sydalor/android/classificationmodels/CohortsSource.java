/*
 * Contract for any class that exposes cohorts as a coroutine Flow.
 */
package net.sydalor.android.classificationmodels;

import kotlinx.coroutines.flow.Flow;

public interface CohortsSource {
    Flow cohorts();
}
