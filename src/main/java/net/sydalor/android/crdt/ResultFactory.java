/*
 * Produces Payload values from an object and JSON data, in indexed, keyed and unkeyed forms.
 */
package net.sydalor.android.crdt;

import kotlinx.serialization.json.JsonObject;

public interface ResultFactory {
    Payload encodeIndexed(int i, Object obj, JsonObject json);

    Payload encodeKeyed(int i, Object obj, JsonObject json);

    Payload encodeUnkeyed(Object obj, JsonObject json);
}
