package net.sydalor.android.appdi;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The application component's providers: each binding is built by ComponentProvider on first use,
 * then shared.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static Provider provider(AppComponent component, int index) {
        return DoubleCheck.provider(new ComponentProvider(component, index));
    }
}
