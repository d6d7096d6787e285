/*
 * Hilt activity base that owns a lazily built ActivityComponentManager and forwards component
 * lookups and default ViewModel factory creation through it. The constructor registers a
 * context-available listener. onCreate takes the SavedStateHandleHolder from the manager, keeps it
 * and seeds its extras once, and onDestroy clears that holder. getComponentManager builds the
 * manager on first call with double-checked locking, so generatedComponent, onCreate and any other
 * caller share one instance.
 */
package net.sydalor.android.mainactivity;

import android.os.Bundle;

import com.torvalix.app.activity.MainActivity;

import java.util.Objects;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.lifecycle.ViewModelProvider.Factory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseInjectActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public SavedStateHandleHolder componentManager;
    /**
     * Volatile so the unlocked first read in getComponentManager sees a fully published manager
     * without taking the lock.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentHolder;
    /**
     * Guards only the creation of componentHolder, never its reads after creation.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseInjectActivity() {
        // The cast means only a MainActivity instance can pass this constructor; any other
        // subclass fails with ClassCastException here.
        addOnContextAvailableListener(new net.sydalor.android.k1.InjectingContextListener((MainActivity) this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        final Factory delegate = super.getDefaultViewModelProviderFactory();
        // requireNonNull makes a null delegate fail at once with NullPointerException instead of
        // being wrapped.
        return DefaultViewModelFactories.getActivityFactory(this, Objects.requireNonNull(delegate));
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentHolder == null) {
            final Object lockObject;
            lockObject = componentLock;
            synchronized (lockObject) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentHolder == null) {
                    componentHolder = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentHolder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is kept by the retained component, so it survives recreation.
        SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
        componentManager = holder;
        // Extras are only set once, on the first creation of the retained holder
        if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // componentManager stays null if onCreate never reached its assignment, and then the clear
        // is skipped.
        if (componentManager != null) {
            componentManager.clear();
        }
    }
}
