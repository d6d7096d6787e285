/*
 * Apollo JsonWriter that forwards every call to a wrapped writer and returns itself, so chained
 * calls stay on the wrapper. Only the no-argument value() adds behaviour: it stores the writer's
 * current path in pendingValues and then writes null there. After serialization the map therefore
 * lists, in write order, each path where such a placeholder was written.
 */
package net.sydalor.android.jsonwriter;

import java.io.IOException;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.json.JsonValue;
import com.apollographql.apollo.api.json.JsonWriter;

public final class DelegatingJsonWriter implements JsonWriter {
    public final JsonWriter delegate;
    /**
     * Keys are paths reported by the delegate, and every stored value is null. Writing the same
     * path twice keeps its first position, since a LinkedHashMap re-put does not reorder keys.
     */
    public final LinkedHashMap pendingValues = new LinkedHashMap<>();

    public DelegatingJsonWriter(JsonWriter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final JsonWriter beginArray() {
        this.delegate.beginArray();
        // Returning this, not the delegate's result, keeps later chained calls going through the
        // wrapper.
        return this;
    }

    @Override
    public final JsonWriter value(JsonValue value) {
        // A null value fails here, before anything reaches the delegate.
        Intrinsics.checkNotNull(value, "value");
        this.delegate.value(value);
        return this;
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final JsonWriter endArray() {
        this.delegate.endArray();
        return this;
    }

    @Override
    public final JsonWriter beginObject() {
        this.delegate.beginObject();
        return this;
    }

    @Override
    public final JsonWriter endObject() {
        this.delegate.endObject();
        return this;
    }

    @Override
    public final JsonWriter value(String value) {
        Intrinsics.checkNotNull(value, "value");
        this.delegate.value(value);
        return this;
    }

    @Override
    public final JsonWriter value(boolean value) {
        this.delegate.value(value);
        return this;
    }

    @Override
    public final JsonWriter nullValue() {
        this.delegate.nullValue();
        return this;
    }

    @Override
    public final JsonWriter name(String name) {
        this.delegate.name(name);
        return this;
    }

    @Override
    public final String getPath() {
        return this.delegate.getPath();
    }

    @Override
    public final JsonWriter value(long value) {
        this.delegate.value(value);
        return this;
    }

    @Override
    public final JsonWriter value(int value) {
        this.delegate.value(value);
        return this;
    }

    @Override
    public final JsonWriter value(double value) {
        this.delegate.value(value);
        return this;
    }

    // Records the current path, then writes null in its place.
    @Override
    public final JsonWriter value() {
        JsonWriter delegate = this.delegate;
        // The path is read before nullValue so the key names the slot being filled, not what the
        // delegate reports after writing.
        String path = delegate.getPath();
        pendingValues.put(path, null);
        delegate.nullValue();
        return this;
    }
}
