package net.sydalor.android.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * A view-model factory with saved state (androidx's AbstractSavedStateViewModelFactory, no default
 * arguments) whose subclasses build their model from the saved-state handle alone.
 */
public abstract class BaseLoader extends AbstractSavedStateViewModelFactory {
    public BaseLoader(SavedStateRegistryOwner owner) {
        super(owner, null);
    }

    public abstract ViewModel create(SavedStateHandle params);

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    protected final <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle params) {
        return (T) create(params);
    }
}
