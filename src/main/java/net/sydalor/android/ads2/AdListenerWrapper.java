/*
 * Adapts ad lifecycle callbacks to one of two targets, and the constructor used picks the target.
 * The AdLoadState constructor sets mode 0. In that mode, load success and failure first fetch the
 * current AdResponse from the state's AdManager and hand it to the state's callback, then forward
 * the event to the delegate under the lock; other events are only forwarded. The AdEventBridge
 * constructor sets mode 1, where load success and failure go to the bridge and click, close,
 * impression and open are dropped. Fields change meaning between modes, so each method casts them
 * according to mode.
 */
package net.sydalor.android.ads2;

import android.os.RemoteException;

import java.util.Objects;

import net.sydalor.android.ads4.AdEventBridge;
import com.google.android.gms.ads.AdListener;
import net.sydalor.android.ads8.AdLoadCallback;
import net.sydalor.android.ads8.AdRequestInfo;
import com.google.android.gms.ads.LoadAdError;
import net.sydalor.android.logging.LogTree;

// Mode 0 forwards events to a delegate listener, mode 1 reports them to an event bridge
public final class AdListenerWrapper extends AdListener {
    /**
     * In mode 0 this is a private monitor that guards reads of delegate. In mode 1 it holds the
     * String given to the constructor, which onAdLoaded hands to the bridge, and it is never
     * synchronized on.
     */
    public final Object lock;

    /**
     * The AdLoadState in mode 0, or the AdEventBridge in mode 1.
     */
    public final Object owner;

    /**
     * Fixed at construction to 0 or 1; every callback switches on it, and any value other than 0
     * takes the mode 1 path.
     */
    public final int mode;

    /**
     * In mode 0 this holds the forwarded AdListener, and it may be null. In mode 1 it holds the
     * AdRequestInfo.
     */
    public Object delegate;

    /**
     * Mode 0 constructor; delegate starts null, so events are dropped until something assigns it.
     */
    public AdListenerWrapper(AdLoadState adLoadState) {
        super();
        this.mode = 0;
        this.owner = adLoadState;
        this.lock = new Object();
    }

    @Override
    public void onAdClicked() {
        switch (this.mode) {
            case 0:
                synchronized (lock) {
                    AdListener adListener2 = (AdListener) this.delegate;
                    if (adListener2 != null) {
                        adListener2.onAdClicked();
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdClosed() {
        switch (this.mode) {
            case 0:
                synchronized (lock) {
                    AdListener adListener2 = (AdListener) this.delegate;
                    if (adListener2 != null) {
                        adListener2.onAdClosed();
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0:
                // The load callback gets the response before the delegate hears of the failure.
                AdLoadState adLoadState2 = (AdLoadState) this.owner;
                AdLoadCallback adLoadCallback = (AdLoadCallback) adLoadState2.callback;
                AdManager adManager = (AdManager) adLoadState2.adManager;
                // Stays null when there is no AdManager or when the remote call throws
                // RemoteException, which is logged; the callback is still invoked, with null.
                AdResponse adResponse = null;
                if (adManager != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        adResponse = adManager.getAdResponse();
                    } catch (RemoteException e) {
                        LogTree.logException("#007 Could not call remote method.", e);
                    }
                }
                adLoadCallback.onAdResponse(adResponse);
                // Delegate is read under the lock, so a concurrent reassignment is seen
                // consistently; a null delegate silently drops the event.
                synchronized (lock) {
                    AdListener adListener2 = (AdListener) this.delegate;
                    if (adListener2 != null) {
                        adListener2.onAdFailedToLoad(loadAdError);
                    }
                }
                return;
            default:
                // Mode 1 converts the LoadAdError into the bridge's error form and notifies the
                // bridge; no delegate is involved.
                AdEventBridge adEventBridge = (AdEventBridge) this.owner;
                adEventBridge.notifyError(AdEventBridge.toErrorInfo(loadAdError));
                return;
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.mode) {
            case 0:
                synchronized (lock) {
                    AdListener adListener2 = (AdListener) this.delegate;
                    if (adListener2 != null) {
                        adListener2.onAdImpression();
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.mode) {
            case 0:

                // Same sequence as onAdFailedToLoad: the response goes to the load callback first,
                // then the delegate is told the ad loaded.
                AdLoadState adLoadState2 = (AdLoadState) this.owner;
                AdLoadCallback adLoadCallback = (AdLoadCallback) adLoadState2.callback;
                AdManager adManager = (AdManager) adLoadState2.adManager;
                AdResponse adResponse = null;
                if (adManager != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        adResponse = adManager.getAdResponse();
                    } catch (RemoteException e) {
                        LogTree.logException("#007 Could not call remote method.", e);
                    }
                }
                adLoadCallback.onAdResponse(adResponse);

                synchronized (this.lock) {
                    AdListener adListener2 = (AdListener) this.delegate;
                    if (adListener2 != null) {
                        adListener2.onAdLoaded();
                    }
                }
                return;
            default:
                AdEventBridge adEventBridge = (AdEventBridge) this.owner;
                // In mode 1, lock holds the constructor's string and delegate holds the
                // AdRequestInfo; both pass to the bridge.
                String str = (String) this.lock;
                adEventBridge.onAdRequest((AdRequestInfo) this.delegate, str);
                return;
        }
    }

    @Override
    public void onAdOpened() {
        switch (this.mode) {
            case 0:
                synchronized (lock) {
                    AdListener adListener2 = (AdListener) this.delegate;
                    if (adListener2 != null) {
                        adListener2.onAdOpened();
                    }
                }
                return;
            default:
                return;
        }
    }


    /**
     * Mode 1 constructor; a null bridge throws NullPointerException before owner is set.
     */
    public AdListenerWrapper(AdEventBridge adEventBridge, String str, AdRequestInfo adRequestInfo) {
        super();
        this.mode = 1;
        this.lock = str;
        this.delegate = adRequestInfo;
        Objects.requireNonNull(adEventBridge);
        this.owner = adEventBridge;
    }
}
