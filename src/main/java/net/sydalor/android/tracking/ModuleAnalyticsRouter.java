package net.sydalor.android.tracking;

import com.torvalix.app.core.common.model.analytics.GtmModule;

public interface ModuleAnalyticsRouter {
    /**
     * Sends the module's tag-manager data now.
     */
    public void sendGtmModule(GtmModule gtmModule);

    /**
     * Sends the module's tag-manager data once the screen has settled.
     */
    public void sendGtmModuleDelayed(GtmModule gtmModule);
}
