// Stand-in for Play services' GoogleApiClient "connecting" state (an internal, obfuscated class of
// play-services-base). It keeps what it was built with; it connects nothing.
package net.sydalor.android.apimanager;

import android.content.Context;
import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.internal.BaseImplementation;
import java.util.concurrent.locks.Lock;

/**
 * Holds the values it is built with; start, onResult and onSaveState have empty bodies, unlike
 * Play services' connecting state, which starts connecting its API clients and tracks their
 * results.
 */
public class ConnectingState implements ClientState {
    public final ClientManager manager;
    public final Object clientSettings;
    public final Object listener;
    public final Object resultCallback;
    public final Object apiOptions;
    public final Lock lock;
    public final Context context;

    public ConnectingState(ClientManager manager, Object clientSettings, Object listener, Object resultCallback,
                           Object apiOptions, Lock lock, Context context) {
        this.manager = manager;
        this.clientSettings = clientSettings;
        this.listener = listener;
        this.resultCallback = resultCallback;
        this.apiOptions = apiOptions;
        this.lock = lock;
        this.context = context;
    }

    @Override
    public void start() {
    }

    @Override
    public BaseImplementation.ApiMethodImpl throwIfNotConnected(BaseImplementation.ApiMethodImpl request) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public void onResult(ConnectionResult result, ResultCallback resultCallback, boolean flag) {
    }

    @Override
    public void onSaveState(Bundle outState) {
    }
}
