/*
 * Converts between a string-keyed map and its JSON text using one adapter built once. Parsing
 * rewraps I/O errors as unchecked and rejects text that decodes to null, such as the literal null,
 * by throwing with the input in the message. Serializing passes the map straight to the adapter.
 */
package net.sydalor.android.properties;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class FlattenedMapJson {
    public static final JsonAdapter adapter = new Moshi.Builder().build().adapter(Types.newParameterizedType(Map.class, String.class, Object.class));

    public static final Map parseFlattenedMap(String str) {
        Intrinsics.checkNotNullParameter(str, "flattenedMap");
        Map map;
        try {
            map = (Map) adapter.fromJson(str);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (map != null) {
            return map;
        }
        throw new IllegalArgumentException("Unable to deserialize properties: ".concat(str));
    }

    public static final String toFlattenedString(Map map) {
        Intrinsics.checkNotNullParameter(map, "map");
        return adapter.toJson(map);
    }
}
