/*
 * Wraps an Android Handler, forwarding sends, removals and posts to it. It also keeps a static
 * pool of PooledMessage wrappers that all instances share. Access to the pool is synchronized on
 * the list, and the pool never holds more than 50 entries.
 */
package net.sydalor.android.ads4;

import android.os.Handler;

import java.util.ArrayList;

/** A {@link Handler} wrapper class to help with pooling message objects. */
public final class HandlerMessenger {
    /**
     * Initial capacity matches the cap of 50 enforced in recycle.
     */
    public static final ArrayList<PooledMessage> messagePool = new ArrayList<>(50);
    public final Handler handler;

    public HandlerMessenger(Handler handler) {
        this.handler = handler;
    }

    /**
     * Obtains a message from the pool.
     */
    public final PooledMessage obtainMessage(int what, Object obj) {
        // A pooled wrapper is reused, but its message is always taken fresh from the handler.
        PooledMessage pooled = obtain();
        pooled.message = handler.obtainMessage(what, obj);
        return pooled;
    }

    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public final boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public static PooledMessage obtain() {
        PooledMessage pooled;
        synchronized (messagePool) {
            // Removing from the end of the list avoids shifting elements; an empty pool yields a
            // new wrapper.
            pooled = messagePool.isEmpty() ? new PooledMessage() : messagePool.remove(messagePool.size() - 1);
        }
        return pooled;
    }

    public static void recycle(PooledMessage message) {
        synchronized (messagePool) {
            // When the pool already holds 50 wrappers, the recycled one is not kept.
            if (messagePool.size() < 50) {
                messagePool.add(message);
            }
        }

    }

    public final boolean hasPendingMessages() {
        // Checks only for messages whose what is 37.
        return handler.hasMessages(37);
    }
}
