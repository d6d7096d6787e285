/*
 * Contract for building a Provider from a context, a name and a ProviderQuery.
 */
package net.sydalor.android.e20;

import android.content.Context;

import net.sydalor.android.cw.Provider;

public interface ProviderFactory {
    Provider createProvider(Context context, String name, ProviderQuery providerQuery);
}
