package net.sydalor.android.viafoura;

import com.google.gson.Gson;

/**
 * Gson as the comments socket calls it: b reads a message of the given class from its JSON text,
 * h writes a message as JSON text.
 */
public final class JsonCodec {
    public final Gson gson = new Gson();

    public <T> T b(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public String h(Object message) {
        return gson.toJson(message);
    }
}
