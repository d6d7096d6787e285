/*
 * Sends values to writers chosen by field key. A sequence goes first to a writer registered for
 * the whole sequence, then to the parent writer, and otherwise each element goes through the
 * per-value lookup. A key with no per-value writer falls back to the default writer.
 */
package net.sydalor.android.proto2;

import java.util.HashMap;
import java.util.Iterator;

public final class WriterRegistry {
    /**
     * Shared writers constructed with 0.
     */
    public static final ValueWriter EMPTY_HANDLER = new ValueWriter(0);
    public static final IterableWriter EMPTY_ITERABLE_HANDLER = new IterableWriter(0);
    public final ValueWriter fallbackHandler;
    public final HashMap iterableHandlers;
    /**
     * Used for a whole sequence only when the key has neither a sequence writer nor a per-value
     * writer.
     */
    public IterableWriter parent;
    public final HashMap typeHandlers;

    public void writeIterable(FieldKey key, Iterator<?> it, WriteTarget target) {
        IterableWriter writer = (IterableWriter) this.iterableHandlers.get(key);
        if (writer != null) {
            writer.write(key, it, target);
            return;
        }
        IterableWriter parent = this.parent;
        // A per-value writer registered for the key takes precedence over the parent, so its
        // elements keep their specific writer.
        if (parent == null || this.typeHandlers.containsKey(key)) {
            // Without a delegate for the whole sequence, each element is written on its own.
            while (it.hasNext()) {
                writeValue(key, it.next(), target);
            }
            return;
        }
        parent.write(key, it, target);
    }

    public void writeValue(FieldKey key, Object obj, WriteTarget target) {
        ValueWriter writer = (ValueWriter) this.typeHandlers.get(key);
        if (writer != null) {
            writer.write(key, obj, target);
            return;
        }
        this.fallbackHandler.write(key, obj, target);
    }

    public WriterRegistry() {
        this.typeHandlers = new HashMap();
        this.iterableHandlers = new HashMap();
        this.parent = null;
        this.fallbackHandler = DefaultWriters.VALUE;
    }

    /**
     * Copies the map entries, so registrations made later on either registry do not affect the
     * other; the fallback and the parent are shared.
     */
    public WriterRegistry(WriterRegistry other) {
        this.typeHandlers = new HashMap();
        this.iterableHandlers = new HashMap();
        this.parent = null;
        this.typeHandlers.putAll(other.typeHandlers);
        this.iterableHandlers.putAll(other.iterableHandlers);
        this.fallbackHandler = other.fallbackHandler;
        this.parent = other.parent;
    }
}
