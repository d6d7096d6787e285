/*
 * Forwards most ad events to an optional delegate, which S4 sets. Errors and completion go instead
 * to a PlayerWrapper controller, which Q2 sets. Either target may be null, and a call whose target
 * is missing does nothing. j0 and M4 share controller.errorReported under the controller's lock,
 * so between them only the first error reaches reportError. Methods that lock the controller do so
 * while holding this object's lock, so any other code must take the two locks in the same order to
 * avoid deadlock.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzcct;
import net.sydalor.android.player.PlayerWrapper;

public final class DelegatingAdListener extends AdEventListenerBase implements PlayerWrapperHolder {

    /**
     * Null until S4 runs. Events sent before then are dropped, not queued.
     */
    public AdEventListener delegate;
    /**
     * Null until Q2 runs. Until then errors and completion are ignored.
     */
    public PlayerWrapper controller;

    @Override
    public synchronized void a() {
        if (delegate != null) {
            delegate.a();
        }
    }

    @Override
    public synchronized void j() {
        if (delegate != null) {
            delegate.j();
        }
    }

    @Override
    public synchronized void j0(zze adError) {
        if (controller != null) {
            // Check-and-set of errorReported only holds against code that also synchronizes on the
            // same controller.
            synchronized (controller) {
                // Only the first error is reported.
                if (!controller.errorReported) {
                    controller.errorReported = true;
                    controller.reportError(adError);
                }
            }
        }
    }

    @Override
    public synchronized void k() {
        if (delegate != null) {
            delegate.k();
        }
    }

    @Override
    public synchronized void zze() {
        if (delegate != null) {
            delegate.zze();
        }
    }

    @Override
    public synchronized void C(int errorCode) {
        if (delegate != null) {
            delegate.C(errorCode);
        }
    }

    @Override
    public synchronized void l() {
        if (delegate != null) {
            delegate.l();
        }
    }

    @Override
    public synchronized void n1() {
        if (delegate != null) {
            delegate.n1();
        }
    }

    @Override
    public synchronized void zzf() {
        if (delegate != null) {
            delegate.zzf();
        }
    }

    @Override
    public synchronized void p0(zze error) {
        if (delegate != null) {
            delegate.p0(error);
        }
    }

    @Override
    public synchronized void Q2(PlayerWrapper nPlayerWrapper) {
        this.controller = nPlayerWrapper;
    }

    @Override
    public synchronized void C4(VideoOptions videoOptions) {
        if (delegate != null) {
            delegate.C4(videoOptions);
        }
    }

    @Override
    public synchronized void M4(int errorCode, String error) {
        if (controller != null) {
            synchronized (controller) {
                // Only the first error is reported; a missing message is looked up by code.
                if (!controller.errorReported) {
                    controller.errorReported = true;
                    // For example, M4(3, null) takes its message from ErrorMessages.forCode(3,
                    // details), while M4(3, "x") uses "x" unchanged.
                    String message = error == null
                            ? ErrorMessages.forCode(errorCode, ((AdConfiguration) controller.configuration).details)
                            : error;
                    // The error is wrapped as a zze so it follows the same reportError path as j0.
                    controller.reportError(new zze(errorCode, message, "undefined", null, null));
                }
            }
        }
    }

    @Override
    public synchronized void zzh() {
        if (delegate != null) {
            delegate.zzh();
        }
    }

    @Override
    public synchronized void M(String json) {
        if (delegate != null) {
            delegate.M(json);
        }
    }

    /**
     * Ignores its arguments, so this event never reaches the delegate.
     */
    @Override
    public synchronized void g0(ObjectWrapper iObjectWrapper, String s) {

    }

    @Override
    public synchronized void Z1(zzcct iInterstitialWallpaper) {
        if (delegate != null) {
            delegate.Z1(iInterstitialWallpaper);
        }
    }

    @Override
    public synchronized void a2(String s, String s1) {
        if (delegate != null) {
            delegate.a2(s, s1);
        }
    }

    @Override
    public synchronized void o() {
        if (delegate != null) {
            delegate.o();
        }
    }

    @Override
    public synchronized void zzg(int errorCode) {
        if (controller != null) {
            // Skips the errorReported flag, so it can run even after j0 or M4 has already reported
            // an error.
            controller.reportErrorCode(errorCode);
        }
    }

    @Override
    public synchronized void p() {
        if (delegate != null) {
            delegate.p();
        }
    }

    @Override
    public synchronized void zzj() {
        if (delegate != null) {
            // The delegate hears of completion before the controller's completion handler runs.
            delegate.zzj();
        }
        if (controller != null) {
            synchronized (controller) {
                ((CompletionHandler) controller.completion).complete(null);
            }
        }
    }

    public synchronized void S4(BaseAdListener baseAd) {
        // Replaces any earlier delegate. The synchronized methods ensure the swap never lands in
        // the middle of a forwarded call.
        this.delegate = baseAd;
    }
}
