/*
 * Closes two Closeable2 objects as one, with first always closed before second.
 */
package net.sydalor.android.proto2;

public final class CompositeCloseable extends Closeable2 {

    public final Closeable2 first;
    public final Closeable2 second;

    public CompositeCloseable(Closeable2 first, Closeable2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void close() {
        Closeable2 closeable = this.second;
        // Because second is closed in finally, it is closed even when first throws; if second also
        // throws, its exception replaces the one from first.
        try {
            this.first.close();
        } finally {
            closeable.close();
        }
    }
}
