/*
 * Receives connect and disconnect callbacks for a bound service: on connect it keeps the client,
 * prepares it and opens a session whose callback points back to this object; on disconnect it
 * drops both the client and the session.
 */
package net.sydalor.android.ads4;

import android.content.ComponentName;
import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import net.sydalor.android.connection.ClientServiceConnection;
import net.sydalor.android.connection.ServiceClient;
import net.sydalor.android.session.ClientSession;

public final class AdServiceConnection extends ClientServiceConnection {
    public final AtomicBoolean connected;
    public ServiceClient connection;
    public Context context;
    public ClientSession service;
    public ServiceConfig serviceConfig;

    public AdServiceConnection() {
        // Starts false; neither callback below changes it.
        this.connected = new AtomicBoolean(false);
    }

    @Override
    public final void onServiceConnected(ComponentName service, ServiceClient connection) {
        this.connection = connection;
        // The client is prepared before a session is requested from it.
        connection.prepare();
        ServiceClient client = this.connection;
        SessionCallback callback = new SessionCallback(this);
        this.service = client.newSession(callback);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.connection = null;
        this.service = null;
    }
}
