/*
 * Decodes a QValue by first reading the input as a generic JsonElement and then mapping that tree
 * recursively in fromJsonElement. Primitives become QString, QNull, QBoolean, QDouble or QLong,
 * arrays become QArray, and objects become FunctionRef or FunctionCall depending on their keys.
 * The descriptor is borrowed from the JsonElement serializer, so this serializer needs a JSON
 * decoder. Encoding is refused outright.
 */
package net.sydalor.android.interpreter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.KSerializer;
import net.sydalor.android.text.StringUtils;
import kotlin.text.StringsKt;

public final class QValueSerializer implements KSerializer {

    public static final QValueSerializer shared;
    public static final KSerializer jsonSerializer;
    public static final SerialDescriptor descriptor;

    static {
        QValueSerializer qJsonSerializer = new QValueSerializer();
        shared = qJsonSerializer;
        jsonSerializer = JsonElement.Companion.serializer();
        descriptor = jsonSerializer.getDescriptor();
    }

    // Maps a JSON tree onto QValue: objects with "r" are function refs, objects with "c" and "i" are calls.
    public static QValue fromJsonElement(JsonElement jsonElement) {
        String content;
        if (jsonElement instanceof JsonPrimitive) {
            JsonPrimitive primitive = (JsonPrimitive) jsonElement;
            // Quoted strings are checked first, so the JSON string "42" stays a QString rather
            // than becoming a number.
            if (primitive.isString()) {
                content = primitive.getContent();
                return new QString(content);
            }
            // JsonNull is itself a JsonPrimitive, so it is tested here among the primitives; its
            // content is the text null, which would otherwise reach the number parsing below.
            if (jsonElement.equals(JsonNull.INSTANCE)) {
                return QNull.shared;
            }
            content = primitive.getContent();
            if (!StringUtils.equalsText(content, "true") && !StringUtils.equalsText(content, "false")) {
                // Any other unquoted text containing a dot parses as a double, e.g. 1.5 gives
                // QDouble(1.5), while 42 gives QLong(42); text such as 1e5 has no dot and goes to
                // Long.parseLong, which throws NumberFormatException.
                if (StringsKt.containsChar(content, '.')) {
                    return new QDouble(Double.parseDouble(content));
                }
                return new QLong(Long.parseLong(content));
            }
            // Only the exact texts true and false map to QBoolean; anything else reaching this
            // point throws IllegalArgumentException.
            if (!content.equals("true")) {
                if (!content.equals("false")) {
                    String throwable = "The string doesn't represent a boolean value: ".concat(content);
                    IllegalArgumentException exception = new IllegalArgumentException(throwable);
                    throw exception;
                }
                return new QBoolean(false);
            }
            return new QBoolean(true);
        }
        if (jsonElement instanceof JsonArray) {
            Iterable iterable = (Iterable) jsonElement;
            // The list is presized to the array's size, and each element is converted recursively,
            // so arrays and calls can nest to any depth.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (JsonElement element : (Iterable<JsonElement>) iterable) {
                list.add(fromJsonElement(element));
            }
            return new QArray(list);
        }
        if (!(jsonElement instanceof JsonObject)) {
            throw new IllegalArgumentException("Cannot deserialize: " + jsonElement);
        }
        JsonObject jsonObject = (JsonObject) jsonElement;
        // An "r" key takes precedence: the object becomes a FunctionRef from that value's content
        // even if "c" and "i" are also present, and other keys are ignored; a non-primitive value
        // under "r" makes getJsonPrimitive throw.
        if (jsonObject.containsKey("r")) {
            return new FunctionRef(JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue((Map) jsonElement, "r")).getContent());
        }
        // Without "r", both "c" and "i" are required; for example {"c":"x"} alone is rejected.
        if (!jsonObject.containsKey("c") || !jsonObject.containsKey("i")) {
            throw new IllegalArgumentException("Cannot deserialize: " + jsonElement);
        }
        String command = JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue((Map) jsonElement, "c")).getContent();
        JsonElement paramsElement = (JsonElement) jsonObject.get("i");
        JsonArray paramsArray;
        // The parameters must be a JSON array; otherwise getJsonArray is called only for its own
        // exception about the wrong element type, and throw null marks that path as not falling
        // through.
        if (paramsElement instanceof JsonArray) {
            paramsArray = (JsonArray) paramsElement;
        } else {
            paramsArray = null;
        }
        if (paramsArray == null) {
            JsonElementKt.getJsonArray(paramsElement);
            throw null;
        }
        // Each parameter is converted recursively, so calls can appear inside call parameters.
        ArrayList params = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paramsArray, 10));
        for (JsonElement param : (List<JsonElement>) paramsArray) {
            params.add(fromJsonElement(param));
        }
        return new FunctionCall(command, params);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object valueContext) {
        // Serializing any QValue throws; this serializer works only in the decode direction.
        throw new IllegalStateException("Attempt to serialize QJson to JSON");
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Reads the whole value as a JsonElement first, which requires a JSON decoder, then
        // converts the tree.
        JsonElement jsonElement = (JsonElement) decoder.decodeSerializableValue(jsonSerializer);
        return fromJsonElement(jsonElement);
    }
}
