package net.sydalor.android.jwads;

import net.sydalor.android.listeners.ResponseListener;
import net.sydalor.android.player.OnPlayerEventListener;
import net.sydalor.android.volley.QueuedItem;
import net.sydalor.android.volley.RequestQueue;
import net.sydalor.android.volleytoolbox.StringRequest;

/**
 * Reports ad errors by requesting the error tracking URL with the error code
 * filled in. It implements the {@link OnPlayerEventListener} so the request
 * queue is stopped when the player is destroyed.
 */
public final class AdErrorHandler implements OnPlayerEventListener {

    private static final String ERROR_CALLBACK_PREFIX = "[REASON]";
    public RequestQueue networkRequestQueue;

    public final void reportError(int errorCode, String errorUrl) {
        // Assumes networkRequestQueue was set beforehand; a null queue or URL throws here.
        RequestQueue queue = networkRequestQueue;
        // Clears the whole shared queue cache, not just this URL's entry.
        queue.getCache().clear();
        // Every "[REASON]" occurrence in the URL is replaced by the decimal error code, e.g. code
        // 303 turns "e=[REASON]" into "e=303".
        errorUrl = errorUrl.replace(ERROR_CALLBACK_PREFIX, String.valueOf(errorCode));
        // Method 0 is a GET; both listeners are created with distinct codes, 10 and 11.
        QueuedItem request = new StringRequest(0,
                errorUrl,
                new ResponseListener(10),
                new ResponseListener(11));
        // disable caching so the error URL is requested every time
        request.setShouldCache(false);
        queue.add(request);
    }

    @Override
    public final void onDestroy() {
        // Stops the queue; requests added afterwards are not processed until it is started again.
        networkRequestQueue.stop();
    }
}
