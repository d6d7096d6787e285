/*
 * Apollo query definition that asks for a search results page by path and resolvePath and returns
 * its graphqlQueryType and cmsTypeName. The Apollo runtime calls document, id and name to build
 * the request, serializeVariables to write the two variables, and the adapter to parse the
 * response. path may be absent and is then left out of the variables, while resolvePath is always
 * a present value and is always written.
 */
package net.sydalor.android.graphql;

import java.io.IOException;

import net.sydalor.android.responseadapters.SearchResultsPageAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.Optional.Present;
import com.apollographql.apollo.api.Optional;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.json.JsonWriter;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.ObjectAdapter;
import com.apollographql.apollo.api.PresentAdapter;
import net.sydalor.android.schema.QueryType;

public final class SearchResultsPageQuery implements Query {
    public final Optional path;
    public final Optional.Present resolvePath;

    /**
     * The arguments arrive in the order resolvePath then path, the reverse of the field order, so
     * callers must pass the present resolvePath value first.
     */
    public SearchResultsPageQuery(Optional.Present present, Optional optional2) {
        this.path = optional2;
        this.resolvePath = present;
    }

    @Override
    public Adapter adapter() {
        // Response parsing is delegated to the shared SearchResultsPageAdapter instance wrapped in
        // an ObjectAdapter.
        return new ObjectAdapter(SearchResultsPageAdapter.INSTANCE, false);
    }

    @Override
    public String document() {
        // Both variables are declared as nullable String, which matches the NullableStringAdapter
        // used in serializeVariables.
        return "query SearchResultsPageQuery($path: String, $resolvePath: String) { SearchResultsPage(path: $path, resolvePath: $resolvePath) { graphqlQueryType cmsTypeName } }";
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SearchResultsPageQuery) {
                SearchResultsPageQuery searchResultsPageQuery = (SearchResultsPageQuery) obj;
                // Two queries are equal only when both path and resolvePath are equal, so queries
                // differing only in an absent versus present path are distinct.
                if (this.path.equals(searchResultsPageQuery.path) && this.resolvePath.equals(searchResultsPageQuery.resolvePath)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.resolvePath.hashCode() + (this.path.hashCode() * 31);
    }

    @Override
    public String id() {
        // Returns a fixed identifier string that is the same for every instance, regardless of the
        // variables.
        return "7483a8b93dc079efeaf224ed3a865ec18d0bd21987d10717b6afe0e4a1dd4a99";
    }

    @Override
    public CompiledField rootField() {
        // The root field is named "data" and typed by the schema's QueryType.
        return new CompiledField.Builder("data", QueryType.type).build();
    }

    @Override
    public String name() {
        return "SearchResultsPageQuery";
    }

    @Override
    public void serializeVariables(JsonWriter jsonWriter2, CustomScalarAdapters customScalarAdapters, boolean z) throws IOException {
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Optional optional2 = this.path;
        // path is only written when Adapter value is present
        if (optional2 instanceof Optional.Present) {
            jsonWriter2.name("path");
            new PresentAdapter(Adapters.NullableStringAdapter).toJson(jsonWriter2, customScalarAdapters, (Optional.Present) optional2);
        }
        // resolvePath is written unconditionally because its declared type is Optional.Present; a
        // present null is emitted as a JSON null.
        jsonWriter2.name("resolvePath");
        new PresentAdapter(Adapters.NullableStringAdapter).toJson(jsonWriter2, customScalarAdapters, this.resolvePath);
    }

    public String toString() {
        return "SearchResultsPageQuery(path=" + this.path + ", resolvePath=" + this.resolvePath + ')';
    }
}
