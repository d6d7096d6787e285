/*
 * Holds the activity-retained component. Its Builder stores the application component and takes a
 * SavedStateHandleHolder, and build() refuses to run without one. The built holder keeps a single
 * retained lifecycle and hands out activity-component builders that take this holder as their
 * parent. Activity components built this way therefore reach the same application component and
 * the same retained lifecycle.
 */
package net.sydalor.android.appdi;


import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * The activity-retained component: one per activity across configuration changes, kept by Hilt's
 * retained view model. It builds the activity components and the view-model components, and owns
 * the retained lifecycle that Hilt clears when the activity finishes.
 */
public final class SingletonComponentHolder implements
    ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    net.sydalor.android.provider.ProviderTag
{
    public final AppComponent component;
    public final SavedStateHandleHolder savedStateHandleHolder;
    /**
     * This lifecycle is created with the holder and returned by getActivityRetainedLifecycle on
     * every call, so every listener registers on one object.
     */
    public final RetainedLifecycleImpl retainedLifecycle = new RetainedLifecycleImpl();

    public SingletonComponentHolder(AppComponent component, SavedStateHandleHolder savedStateHandleHolder) {
        this.component = component;
        this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call makes a fresh builder, with this holder passed as the retained parent of the
        // activity component it builds.
        return new ActivityComponentImpl.Builder(component, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return retainedLifecycle;
    }

    /**
     * What AppComponent.retainedComponentBuilder hands to Hilt's activity-retained manager.
     */
    public static final class Builder implements ActivityRetainedComponentBuilder {
        public final AppComponent component;
        public SavedStateHandleHolder savedStateHandleHolder;

        public Builder(AppComponent component) {
            this.component = component;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            // A null holder is stored here without a check; build() rejects it.
            this.savedStateHandleHolder = holder;
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Calling build() without a holder fails with an IllegalStateException naming
            // SavedStateHandleHolder.
            if (savedStateHandleHolder == null) {
                throw new IllegalStateException(SavedStateHandleHolder.class.getCanonicalName() + " must be set");
            }
            return new SingletonComponentHolder(component, savedStateHandleHolder);
        }
    }
}
