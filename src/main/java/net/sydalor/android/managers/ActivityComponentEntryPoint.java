package net.sydalor.android.managers;

/**
 * The activity component's entry point that names the injected view models and builds their component.
 */
public interface ActivityComponentEntryPoint extends dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
}
