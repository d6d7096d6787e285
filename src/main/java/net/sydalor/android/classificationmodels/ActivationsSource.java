package net.sydalor.android.classificationmodels;

import net.sydalor.android.du0.l;

/**
 * Supplies the activation flow. What it emits depends on the implementation.
 */
public interface ActivationsSource {
    l activations();
}
