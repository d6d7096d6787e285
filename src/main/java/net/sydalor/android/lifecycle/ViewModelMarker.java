package net.sydalor.android.lifecycle;

/**
 * The view-model component as Hilt's view-model factory reads it: the providers of the injected view models.
 */
public interface ViewModelMarker extends dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
