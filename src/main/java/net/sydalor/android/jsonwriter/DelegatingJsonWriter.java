package net.sydalor.android.jsonwriter;

import java.io.IOException;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.json.JsonValue;
import net.sydalor.android.json.JsonWriter2;

/**
 * Forwards every call to delegate and returns this wrapper rather than the delegate's result, so
 * chained calls keep passing through it.
 */
public final class DelegatingJsonWriter implements JsonWriter2 {
    public final JsonWriter2 delegate;
    /**
     * Maps a JSON path to null for each value() call, in first-seen order; writing the same path
     * again keeps its original position.
     */
    public final LinkedHashMap pendingValues = new LinkedHashMap<>();

    public DelegatingJsonWriter(JsonWriter2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final JsonWriter2 beginArray() {
        this.delegate.beginArray();
        return this;
    }

    @Override
    public final JsonWriter2 value(JsonValue value) {
        Intrinsics.checkNotNull(value, "value");
        this.delegate.value(value);
        return this;
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final JsonWriter2 endArray() {
        this.delegate.endArray();
        return this;
    }

    @Override
    public final JsonWriter2 beginObject() {
        this.delegate.beginObject();
        return this;
    }

    @Override
    public final JsonWriter2 endObject() {
        this.delegate.endObject();
        return this;
    }

    @Override
    public final JsonWriter2 value(String value) {
        Intrinsics.checkNotNull(value, "value");
        this.delegate.value(value);
        return this;
    }

    @Override
    public final JsonWriter2 value(boolean value) {
        this.delegate.value(value);
        return this;
    }

    @Override
    public final JsonWriter2 nullValue() {
        this.delegate.nullValue();
        return this;
    }

    @Override
    public final JsonWriter2 name(String name) {
        this.delegate.name(name);
        return this;
    }

    @Override
    public final String getPath() {
        return this.delegate.getPath();
    }

    @Override
    public final JsonWriter2 value(long value) {
        this.delegate.value(value);
        return this;
    }

    @Override
    public final JsonWriter2 value(int value) {
        this.delegate.value(value);
        return this;
    }

    @Override
    public final JsonWriter2 value(double value) {
        this.delegate.value(value);
        return this;
    }

    // Records the current path, then writes null in its place.
    @Override
    public final JsonWriter2 value() {
        Intrinsics.checkNotNull(null, "value");
        JsonWriter2 delegate = this.delegate;
        // The path is read before nullValue() so that it names the slot the null is about to fill.
        String path = delegate.getPath();
        pendingValues.put(path, null);
        delegate.nullValue();
        return this;
    }
}
