// Stand-in for the unserved comments SDK: its notification repository, holding the notifications
// API service and the listeners told when the user's sign-in state changes.
package net.sydalor.android.viafoura3;

import com.dorvolia.src.services.network.services.NotificationApiService;

import java.util.ArrayList;

import net.sydalor.android.receivers.AuthChangeReceiver;

public final class ConsentHandler {
    public static ConsentHandler instance;

    /** The SDK's code for this repository. */
    public final int kind;
    public ArrayList<Runnable> listeners;
    public AuthChangeReceiver receiver;
    public NotificationApiService service;

    public ConsentHandler(int kind, boolean unused) {
        this.kind = kind;
    }
}
