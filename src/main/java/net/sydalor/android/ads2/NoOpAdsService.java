/*
 * Fallback settings manager. Nearly every setter is ignored, and every query returns a fixed
 * default. The only state is the initialization listener, held in a public field. Calling
 * initialize logs that the settings manager was not created, then posts a task built from this
 * object to the main handler, so the task can reach that field.
 */
package net.sydalor.android.ads2;

import com.google.android.gms.ads.internal.client.zzfr;

import java.util.Collections;
import java.util.List;

import net.sydalor.android.ads4.AdRequestParams;
import net.sydalor.android.ads4.ItemListener;
import net.sydalor.android.dynamic.WrappedObject;
import net.sydalor.android.util.AdLogger;
import net.sydalor.android.util.MainHandler;

public final class NoOpAdsService extends SettingsManagerStub {
    /**
     * Stays null until setInitializationListener is called. A later call replaces the earlier
     * listener rather than adding to it.
     */
    public ItemListener initializationListener;

    @Override
    public final void setInitializationListener(ItemListener itemListener) {
        this.initializationListener = itemListener;
    }

    @Override
    public final void setAppMuted(boolean z) {
    }

    @Override
    public final void resetSettings() {
    }

    @Override
    public final void setRequestConfiguration(zzfr configuration) {
    }

    @Override
    public final void openDebugMenu(WrappedObject wrappedObject, String str) {
    }

    @Override
    public final void setPluginVersion(String str) {
    }

    @Override
    public final void setAdRequestParams(AdRequestParams adRequestParams) {
    }

    @Override
    public final void refreshSettings() {
    }

    @Override
    public final void registerContext(WrappedObject wrappedObject, String str) {
    }

    @Override
    public final List getStatusList() {
        // Collections.emptyList is immutable, so callers must not try to add to the result.
        return Collections.emptyList();
    }

    @Override
    public final void setAppId(String str) {
    }

    @Override
    public final void setTestMode(boolean z) {
    }

    @Override
    public final float getAppVolume() {
        // Always reports full volume, 1.0, because setAppVolume stores nothing.
        return 1.0f;
    }

    @Override
    public final boolean isAppMuted() {
        // Always false, because setAppMuted stores nothing.
        return false;
    }

    @Override
    public final void setAppVolume(float f) {
    }

    @Override
    public final void setInspectorListener(AdInspectorClosedListener adInspectorClosedListener) {
    }

    @Override
    public final void initialize() {
        AdLogger.log("The initialization is not processed because MobileAdsSettingsManager is not created successfully.");
        // Posting the task defers its work to the main handler, so it runs after initialize has
        // returned rather than within it.
        MainHandler.handler.post(new io.reactivex.internal.operators.observable.j1(this, 22));
    }

    @Override
    public final String getVersionString() {
        // Returns an empty string, not null.
        return "";
    }

    @Override
    public final void setUserId(String str) {
    }
}
