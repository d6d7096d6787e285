/*
 * Each invoke asks the captured InitManager's services for DeDataService, so the container must
 * hold it by the first call rather than at construction.
 */
package net.sydalor.android.startup2;

import net.sydalor.android.dataservices.DeDataService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeDataServiceProvider extends Lambda implements Function0 {
    public final InitManager container;

    public DeDataServiceProvider(InitManager initManager) {
        super(0);
        this.container = initManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.container.services.getService(DeDataService.class);
    }
}
