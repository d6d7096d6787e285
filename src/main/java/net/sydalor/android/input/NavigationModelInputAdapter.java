/*
 * Serialises a NavigationModelInput into the variables of an Apollo operation. Only the field's
 * name and value are written here; the enclosing object's braces are not. An Absent id leaves the
 * key out, while Present(null) writes "id": null.
 */
package net.sydalor.android.input;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.Optional;
import com.apollographql.apollo.api.PresentAdapter;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.schema.NavigationModelInput;

/**
 * Writes the NavigationModelInput variable of the page navigation query: its id only when it is
 * present. An input type is never read from a response.
 */
public final class NavigationModelInputAdapter implements Adapter<NavigationModelInput> {
    /**
     * The adapter keeps no state, so this one instance serves every write.
     */
    public static final NavigationModelInputAdapter INSTANCE = new NavigationModelInputAdapter();

    @Override
    public NavigationModelInput fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        // Decoding this type always fails here rather than returning a partial object.
        throw new IllegalStateException("Input type used in output position");
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, NavigationModelInput value) throws IOException {
        // Null arguments fail these checks before anything is written.
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // Example: Absent writes nothing, so the server sees no id at all; Present("x") writes
        // "id": "x".
        if (value.id instanceof Optional.Present) {
            writer.name("id");
            // PresentAdapter unwraps the value, and the nullable string adapter writes either a
            // string or null.
            new PresentAdapter(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, (Optional.Present) value.id);
        }
    }
}
