/*
 * Wires a Hilt activity to its activity component and to Hilt's view-model factory. The component
 * manager is built on first use and then reused, and generatedComponent reads through it. onCreate
 * takes the manager's saved-state holder and, if the holder reports itself invalid, gives it the
 * activity's default creation extras. onDestroy clears the holder.
 */
package net.sydalor.android.homewidget;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The base Hilt gives the widget's topic picker (an @AndroidEntryPoint activity): its activity
 * component, kept across configuration changes, and Hilt's view-model factory, which builds the
 * injected view models (TopicsViewModel). The picker has no injected fields.
 */
public abstract class TopicSelectionActivityBase extends ComponentActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so the double-checked lock in getComponentManager hands other threads a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentHolder;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                // Checked again inside the lock because two threads can both see null outside it;
                // only the first builds, so every caller gets the same manager.
                if (componentHolder == null) {
                    componentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return componentHolder;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The activity's own factory is passed in for Hilt's factory to wrap; requireNonNull fails
        // at once if super returns none.
        return DefaultViewModelFactories.getActivityFactory(this, Objects.requireNonNull(super.getDefaultViewModelProviderFactory()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null until onCreate reaches this line, which is why onDestroy tests for null.
        savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
        // Extras are supplied only when the holder is invalid; otherwise its current state is
        // kept.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
