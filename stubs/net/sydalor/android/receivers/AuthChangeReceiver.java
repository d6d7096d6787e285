// Stand-in for the unserved comments SDK: the notification repository's receiver of USER_AUTH_CHANGE
// broadcasts, which tells the repository's listeners.
package net.sydalor.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.sydalor.android.viafoura3.ConsentHandler;

public final class AuthChangeReceiver extends BroadcastReceiver {
    public final ConsentHandler repository;
    /** The SDK's code for this receiver. */
    public final int kind;

    public AuthChangeReceiver(ConsentHandler repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        for (Runnable listener : repository.listeners) {
            listener.run();
        }
    }
}
