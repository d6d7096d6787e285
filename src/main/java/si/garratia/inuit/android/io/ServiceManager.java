package si.garratia.inuit.android.io;

import android.content.Context;
import android.util.Pair;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps one service per context (activity or application), all sharing one request handler;
 * a context's service is destroyed with the context, and services whose context is gone are
 * dropped.
 *
 * @param <TService> service type
 * @param <THandler> request handler type
 */
public abstract class ServiceManager<TService extends BaseService<?, ?>, THandler extends BaseRequestHandler<?, ?, ?>> {

    protected final List<Pair<WeakReference<Context>, TService>> services = new ArrayList<>();
    private THandler requestHandler;

    protected void setRequestHandler(THandler requestHandler) {
        this.requestHandler = requestHandler;
    }

    public THandler getRequestHandler() {
        return requestHandler;
    }

    /** The service of the context, or null when it has none yet. */
    public synchronized TService get(Context context) {
        expunge();
        for (Pair<WeakReference<Context>, TService> pair : services) {
            if (pair.first.get() == context) {
                return pair.second;
            }
        }
        return null;
    }

    public synchronized void add(Context context, TService service) {
        services.add(new Pair<>(new WeakReference<>(context), service));
    }

    /**
     * Marks the requests of the given URLs, in every service, as kept in the permanent cache (or
     * no longer).
     */
    public synchronized void changePermanentStatus(List<String> urls, boolean permanent) {
        for (Pair<WeakReference<Context>, TService> pair : services) {
            pair.second.changePermanentStatus(urls, permanent);
        }
    }

    /** Destroys and forgets the service of a context that is going away. */
    public void contextDestroyed(Context context) {
        List<TService> destroyed = new ArrayList<>();
        synchronized (this) {
            for (Iterator<Pair<WeakReference<Context>, TService>> i = services.iterator(); i.hasNext(); ) {
                Pair<WeakReference<Context>, TService> pair = i.next();
                if (pair.first.get() == context) {
                    destroyed.add(pair.second);
                    i.remove();
                }
            }
        }
        for (TService service : destroyed) {
            service.destroy();
        }
    }

    /** Drops (and destroys) the services whose context no longer exists. */
    protected synchronized void expunge() {
        for (Iterator<Pair<WeakReference<Context>, TService>> i = services.iterator(); i.hasNext(); ) {
            Pair<WeakReference<Context>, TService> pair = i.next();
            if (pair.first.get() == null) {
                pair.second.destroy();
                i.remove();
            }
        }
    }
}
