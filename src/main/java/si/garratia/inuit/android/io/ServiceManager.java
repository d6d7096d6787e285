package si.garratia.inuit.android.io;

import android.content.Context;
import android.util.Pair;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps one service per context, all sharing one request handler; a service ends with its
 * context. Missing from the tree; written from its callers.
 */
public class ServiceManager<TService extends BaseService, THandler extends BaseRequestHandler> {
	protected final List<Pair<WeakReference<Context>, TService>> services = new ArrayList<Pair<WeakReference<Context>, TService>>();
	private THandler requestHandler;

	public synchronized THandler getRequestHandler() {
		return requestHandler;
	}

	public synchronized void setRequestHandler(THandler requestHandler) {
		this.requestHandler = requestHandler;
	}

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
		services.add(new Pair<WeakReference<Context>, TService>(new WeakReference<Context>(context), service));
	}

	/**
	 * Ends the service of a context that is destroyed.
	 */
	public void contextDestroyed(Context context) {
		List<TService> ended = new ArrayList<TService>();
		synchronized (this) {
			for (Iterator<Pair<WeakReference<Context>, TService>> i = services.iterator(); i.hasNext();) {
				Pair<WeakReference<Context>, TService> pair = i.next();
				if (pair.first.get() == context) {
					i.remove();
					ended.add(pair.second);
				}
			}
		}
		for (TService service : ended) {
			service.onDestroy();
		}
	}

	/**
	 * Drops the services whose context is gone.
	 */
	protected synchronized void expunge() {
		for (Iterator<Pair<WeakReference<Context>, TService>> i = services.iterator(); i.hasNext();) {
			Pair<WeakReference<Context>, TService> pair = i.next();
			if (pair.first.get() == null) {
				i.remove();
				pair.second.onDestroy();
			}
		}
	}

	/**
	 * Marks the requests of the urls as kept in the cache for good (or not).
	 */
	public synchronized void changePermanentStatus(List<String> urls, boolean permanent) {
		for (Pair<WeakReference<Context>, TService> pair : services) {
			synchronized (pair.second) {
				for (Object request : pair.second.boundRequests) {
					BaseRequest<?, ?> r = (BaseRequest<?, ?>) request;
					if (urls.contains(r.getUrl())) {
						r.setPermanentCache(permanent);
					}
				}
			}
		}
	}
}
