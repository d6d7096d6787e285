/*
 * Source with no fields whose activations() and cohorts() each return a new n1 built from a
 * WidgetTopicCoroutine. The two methods differ only in the last argument, 5 or 4.
 */
package net.sydalor.android.classificationmodels;

import kotlinx.coroutines.flow.Flow;
import net.sydalor.android.du0.n1;
import net.sydalor.android.ui2.WidgetTopicCoroutine;

public final class FallbackClassificationModel implements ActivationsSource, CohortsSource {
    @Override
    public final Flow activations() {
        WidgetTopicCoroutine block = new WidgetTopicCoroutine(2, null, 5);
        return new n1(block);
    }

    @Override
    public final Flow cohorts() {
        WidgetTopicCoroutine block = new WidgetTopicCoroutine(2, null, 4);
        return new n1(block);
    }
}
