/*
 * Runs one ad command on the bridge, chosen by kind. 0 pauses the player control, 1 tears down the
 * ads controller and player adapter, 2 discards the current ad break, and any other value skips
 * the current ad. Every branch null-checks what it touches, so running a command after teardown
 * does nothing.
 */
package net.sydalor.android.ads3;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.BaseManager;

import net.sydalor.android.jwbridge.PlayerControl;

public final class AdCommandRunnable implements Runnable {

    /**
     * Selects the branch in run; every value above 2 means skip.
     */
    public final int kind;
    public final JsAdBridge owner;

    public AdCommandRunnable(JsAdBridge owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PlayerControl control = this.owner.adTracker.playerControl;

                if (control != null) {
                    control.pause();
                }

                return;
            }

            case 1: {
                JsAdBridge owner = this.owner;
                AdsController requester = owner.adRequester;

                if (requester != null) {
                    BaseManager manager = requester.adsManager;

                    if (manager != null) {
                        manager.destroy();
                        // Cleared after destroy so setPaused and commands 2 and 3 find no manager
                        // instead of reaching a destroyed one.
                        requester.adsManager = null;
                    }

                    AdWebViewHolder holder = requester.adContainerHolder;

                    if (holder != null) {
                        WebView webView = (WebView) holder.webView;

                        if (webView != null) {
                            ((ViewGroup) holder.container).removeView(webView);
                        }
                    }

                    // Cancels the pending request timeout and detaches this controller from the
                    // loader before the bridge drops its reference.
                    requester.releaseLoader();

                    // Once null, AdBreakParser and PlayerActionRunnable stop at their null checks.
                    owner.adRequester = null;
                }

                AdPlayer playerAdapter = owner.playerAdapter;

                if (playerAdapter != null) {
                    playerAdapter.destroy();
                    owner.playerAdapter = null;
                }

                return;
            }
            case 2: {
                AdsController requester = this.owner.adRequester;

                if (requester != null) {
                    AdsManager manager = requester.adsManager;
                    if (manager != null) {
                        manager.discardAdBreak();
                    }
                }

                return;
            }

            default: {
                AdsController requester = this.owner.adRequester;

                if (requester != null) {
                    AdsManager manager = requester.adsManager;
                    if (manager != null) {
                        // Acts only if a manager has loaded; before that the command does nothing.
                        manager.skip();
                    }
                }

                return;
            }
        }
    }
}
