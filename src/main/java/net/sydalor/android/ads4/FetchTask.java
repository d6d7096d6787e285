/*
 * Wraps a fetcher call with a fixed key as a Callable that an executor can run, returning whatever
 * fetcher.fetch(key) returns.
 */
package net.sydalor.android.ads4;

import java.util.concurrent.Callable;

public final class FetchTask implements Callable {
    public final int kind;
    public final Fetcher fetcher;
    public final String key;

    public FetchTask(Fetcher fetcher, String key, int kind) {
        this.kind = kind;
        this.fetcher = fetcher;
        this.key = key;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both branches make the same fetch call, so kind has no effect on the result.
        switch (this.kind) {
            case 0:
                return this.fetcher.fetch(this.key);
            default:
                return this.fetcher.fetch(this.key);
        }
    }
}
