/*
 * Pairs an Android Context with a ConfigurationHolder in public final fields. Neither argument is
 * null-checked, so either field may hold null.
 */
package net.sydalor.android.clicks;

import android.content.Context;

import net.sydalor.android.config.ConfigurationHolder;

public final class ContextConfigHolder {
    public final Context context;
    public final ConfigurationHolder configuration;

    public ContextConfigHolder(Context context, ConfigurationHolder configurationHolder) {
        this.context = context;
        this.configuration = configurationHolder;
    }
}
