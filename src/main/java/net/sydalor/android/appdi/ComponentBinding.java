package net.sydalor.android.appdi;

/**
 * Pairs the application component with a module instance so both can be reached together.
 */
public final class ComponentBinding implements
    net.sydalor.android.webview2.WebViewMarker,
    net.sydalor.android.provider.ProviderTag
{
    public final AppComponent component;
    public final ComponentFactory module;

    public ComponentBinding(
        AppComponent component,
        ComponentFactory module
    ) {
        this.component = component;
        this.module = module;
    }
}
