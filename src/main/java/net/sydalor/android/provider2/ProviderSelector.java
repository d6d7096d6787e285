/*
 * Holds a list of player providers and the active one, starting with the first entry; web content
 * can switch the active provider by id through a JavaScript interface, and follow-up work is
 * posted to the given Handler. Listeners sit in a copy-on-write set, so iterating it while others
 * register does not throw.
 */
package net.sydalor.android.provider2;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.lansano.otpublishers.headless.UI.TVUI.fragments.j0;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import net.sydalor.android.jwbridge.PlayerControl;
import net.sydalor.android.tasks.DispatchTask;
import net.sydalor.android.webview.GuardedWebView;

public final class ProviderSelector {
    public PlayerControl activeProvider;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
    public final Handler handler;
    public final ArrayList providers;

    public ProviderSelector(ArrayList providers, Handler handler, GuardedWebView guardedWebView) {
        this.providers = providers;
        this.handler = handler;
        // An empty list throws IndexOutOfBoundsException here, so at least one provider is
        // required.
        this.activeProvider = (PlayerControl) providers.get(0);
        // The posted task holds this selector and the web view; it runs later on the handler's
        // thread, not inside the constructor.
        handler.post(new DispatchTask(23, this, guardedWebView));
    }

    @JavascriptInterface
    public final void setActiveProvider(String providerIdToSelect) {
        ArrayList arrayList = this.providers;
        for (int index = 0; index < arrayList.size(); index++) {
            PlayerControl playerControl = (PlayerControl) arrayList.get(index);
            String providerId = playerControl.getProviderId();
            if (providerId != null && providerId.equals(providerIdToSelect)) {
                this.activeProvider = playerControl;
            }
        }
        this.handler.post(new j0(this, 22));
    }
}
