/*
 * Zero-argument function that returns the AfService registered in the captured InitManager's
 * services each time it is invoked, so the lookup waits until the value is needed.
 */
package net.sydalor.android.startup2;

import net.sydalor.android.appservices.AfService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AfServiceProvider extends Lambda implements Function0 {
    public final InitManager container;

    public AfServiceProvider(InitManager initManager) {
        super(0);
        this.container = initManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.container.services.getService(AfService.class);
    }
}
