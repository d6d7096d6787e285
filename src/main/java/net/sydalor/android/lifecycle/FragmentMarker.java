package net.sydalor.android.lifecycle;

/**
 * The activity component's entry point that builds the fragment components.
 */
public interface FragmentMarker extends dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint {
}
