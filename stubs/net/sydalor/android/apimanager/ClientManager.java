// Stand-in for Play services' GoogleApiClient connection manager (an internal, obfuscated class of
// play-services-base): the state that the app's client-state callbacks read and replace.
package net.sydalor.android.apimanager;

import android.content.Context;
import com.google.android.gms.common.api.Api;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

public class ClientManager {
    public Lock lock;
    public Condition condition;
    public Context context;
    public Object clientSettings;
    public Object listener;
    public Object resultCallback;
    public Object apiOptions;
    public Map<Object, Api.Client> clients;
    public ClientState activeConnection;
    public Owner state;

    /** The client that owns the manager: the clients still waiting to connect. */
    public static class Owner {
        public Set pendingClients;
    }
}
