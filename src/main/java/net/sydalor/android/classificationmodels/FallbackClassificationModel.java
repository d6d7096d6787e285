package net.sydalor.android.classificationmodels;

import net.sydalor.android.du0.l;
import net.sydalor.android.du0.n1;
import net.sydalor.android.ui2.WidgetTopicCoroutine;

/**
 * Used in place of the repository; its flows do not use cohortFlow.
 */
public final class FallbackClassificationModel implements ActivationsSource, CohortsSource {
    @Override
    public final l activations() {
        WidgetTopicCoroutine block = new WidgetTopicCoroutine(2, null, 5);
        return new n1(block);
    }

    @Override
    public final l cohorts() {
        WidgetTopicCoroutine block = new WidgetTopicCoroutine(2, null, 4);
        return new n1(block);
    }
}
