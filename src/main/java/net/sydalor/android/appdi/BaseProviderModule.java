/*
 * Empty abstract base that ServiceModule extends for a view-model marker and the provider tag.
 */
package net.sydalor.android.appdi;

public abstract class BaseProviderModule implements
    net.sydalor.android.lifecycle.ViewModelMarker,
    net.sydalor.android.provider.ProviderTag
{}
