/*
 * Delivers the notifier's stored result to one callback on the handler it is posted to. Whatever
 * the kind, the value passed is ready as read at run time, not at post time.
 */
package net.sydalor.android.ads3;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final AdStateNotifier notifier;
    public final CanPlayAdsCallback callback;

    public DispatchRunnable(AdStateNotifier notifier, CanPlayAdsCallback listener, int kind) {
        this.kind = kind;
        this.notifier = notifier;
        this.callback = listener;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                callback.onResult(notifier.ready);
                return;
            }

            default: {
                callback.onResult(notifier.ready);

                return;
            }
        }
    }
}
