package net.sydalor.android.lifecycle;

/**
 * The activity component's entry point that hands Hilt's view-model factory to the activity.
 */
public interface RetainedMarker extends dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint {
}
