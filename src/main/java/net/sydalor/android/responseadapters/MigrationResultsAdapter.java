/*
 * Reads and writes an object with the single key migrationResults, a nullable list of nullable
 * page-promo entries parsed by PagePromoAdapter, and wraps it as MigrationResults.
 */
package net.sydalor.android.responseadapters;

import java.io.IOException;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.MigrationResults;
import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.ListAdapter;
import com.apollographql.apollo.api.NullableAdapter;
import com.apollographql.apollo.api.ObjectAdapter;

public final class MigrationResultsAdapter implements Adapter {
    public static final MigrationResultsAdapter INSTANCE = new MigrationResultsAdapter();
    public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("migrationResults");

    @Override // com.apollographql.apollo.api.Adapter
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        List list = null;
        // With one name, selectName gives 0 for migrationResults and reports no match once the
        // object is done, which ends the loop. If the key never appears, list stays null and
        // MigrationResults(null) is returned, because nothing here is required.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // Each non-null entry is read as a buffered object, and a repeated key replaces the
            // earlier list.
            list = (List) new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(PagePromoAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
        }
        return new MigrationResults(list);
    }

    @Override // com.apollographql.apollo.api.Adapter
    public final void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object o) throws IOException {
        MigrationResults value = (MigrationResults) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("migrationResults");
        // This is the same wrapper chain as fromJson, so a null list is written as JSON null under
        // the key.
        new NullableAdapter(new ListAdapter(new NullableAdapter(new ObjectAdapter(PagePromoAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, value.migrationResults);
    }
}
