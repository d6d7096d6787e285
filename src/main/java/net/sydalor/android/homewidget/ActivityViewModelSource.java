/*
 * Supplies one of three view-model parts from the topic selection activity, read only when invoke
 * runs; the opCode fixed at construction picks the provider factory (0), the view-model store (1)
 * or the creation extras.
 */
package net.sydalor.android.homewidget;

import com.torvalix.app.ui.widgets.HomeWidgetTopicSelectionActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelSource implements Function0 {
    public final int opCode;
    public final HomeWidgetTopicSelectionActivity activity;

    public ActivityViewModelSource(HomeWidgetTopicSelectionActivity homeWidgetTopicSelectionActivity, int i) {
        this.opCode = i;
        this.activity = homeWidgetTopicSelectionActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.opCode) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            // Any opCode other than 0 or 1 lands here, so 2 and -1 both yield the creation extras.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
