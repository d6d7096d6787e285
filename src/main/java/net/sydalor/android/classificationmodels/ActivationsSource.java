/*
 * Contract for any class that exposes activations as a coroutine Flow.
 */
package net.sydalor.android.classificationmodels;

import kotlinx.coroutines.flow.Flow;

public interface ActivationsSource {
    Flow activations();
}
