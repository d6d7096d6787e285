package net.sydalor.android.appdi;

/**
 * Pairs the application component with a module instance so both can be reached together. It is
 * the view component of the injected web views: the activity component builds it for each view,
 * and the module is that activity component.
 */
public final class ComponentBinding implements
    dagger.hilt.android.components.ViewComponent,
    net.sydalor.android.webview2.WebViewMarker,
    net.sydalor.android.provider.ProviderTag
{
    public final AppComponent component;
    public final ActivityComponentImpl module;

    public ComponentBinding(
        AppComponent component,
        ActivityComponentImpl module
    ) {
        this.component = component;
        this.module = module;
    }
}
