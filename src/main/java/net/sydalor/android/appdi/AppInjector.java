/*
 * Empty interface that the component is cast to before InjectedApplication casts it on to
 * AppComponent.
 */
package net.sydalor.android.appdi;

public interface AppInjector {
}
