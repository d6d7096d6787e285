package net.sydalor.android.managers;

/**
 * The application component's entry point that Hilt's activity managers read: it builds the activity-retained component.
 */
public interface ApplicationEntryPoint extends dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
}
