/*
 * Zero-argument function that fetches ConfigService from the captured InitManager's services on
 * every invoke, so the lookup happens at call time, not at construction.
 */
package net.sydalor.android.startup2;

import net.sydalor.android.config.ConfigService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigServiceProvider extends Lambda implements Function0 {
    public final InitManager container;

    public ConfigServiceProvider(InitManager initManager) {
        super(0);
        this.container = initManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.container.services.getService(ConfigService.class);
    }
}
