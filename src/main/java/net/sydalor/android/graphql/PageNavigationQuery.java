/*
 * Defines an Apollo GraphQL query for a Navigation tree, driven by a navigation model input, an
 * optional location key and an optional q string. Apollo reads the query text from document(),
 * serialises the variables through serializeVariables and parses the reply with NavigationAdapter.
 * The selection nests two levels: top navigation items with their top stories, each carrying sub
 * items shaped by navigationLinkFragment. Variables are held as Apollo Optional values, and only
 * Present ones are sent.
 */
package net.sydalor.android.graphql;

import net.sydalor.android.responseadapters.NavigationAdapter;
import com.apollographql.apollo.api.Optional.Absent;
import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.Optional;
import com.apollographql.apollo.api.Optional.Present;
import net.sydalor.android.input.NavigationModelInputAdapter;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.CompiledField;
import java.io.IOException;
import com.apollographql.apollo.api.NullableAdapter;
import com.apollographql.apollo.api.ObjectAdapter;
import com.apollographql.apollo.api.PresentAdapter;
import net.sydalor.android.schema.QueryType;

public final class PageNavigationQuery implements com.apollographql.apollo.api.Query {
    /**
     * Absent leaves locationKey out of the request; Present sends the key, even when it wraps
     * null.
     */
    public final Optional locationKey;
    /**
     * Written whenever it is non-null; a Present holding null is sent as JSON null through the
     * NullableAdapter.
     */
    public final Present model;

    public final Optional q;

    /**
     * Leaves q unset by defaulting it to Absent.INSTANCE, so serializeVariables omits the q key.
     */
    public PageNavigationQuery(Present model, Optional locationKey) {
        this(model, locationKey, Absent.INSTANCE);
    }

    public PageNavigationQuery(Present model, Optional locationKey, Optional q) {
        this.model = model;
        this.locationKey = locationKey;
        this.q = q;
    }

    @Override
    public final Adapter adapter() {
        // Parses the response's data object with NavigationAdapter; the false flag leaves Apollo's
        // object buffering off.
        return new ObjectAdapter(NavigationAdapter.INSTANCE, false);
    }

    @Override
    public final String document() {
        // Sub items use subNavigationItemViewItemsFieldFragment, which selects only link fields
        // and no further items, so the fetched tree stops at the second level.
        return "query PageNavigationQuery($model: NavigationModelInput, $locationKey: String, $q: String) { Navigation(model: $model, locationKey: $locationKey, q: $q) { items { __typename ...navigationItemViewItemsFieldFragment } } }  fragment topStoriesFragment on TopStories { title url description imageUrl isLiveBlog }  fragment navigationLinkFragment on NavigationLink { contentId count description graphqlPath graphqlQueryType href iconUrl isActive itemType status target text }  fragment subNavigationItemViewItemsFieldFragment on NavigationItemViewItemsField { __typename ...navigationLinkFragment }  fragment topNavigationItemFragment on NavigationItem { contentId graphqlPath graphqlQueryType href iconUrl isCurrent itemType target text topStories { __typename ...topStoriesFragment } items { __typename ...subNavigationItemViewItemsFieldFragment } }  fragment navigationItemViewItemsFieldFragment on NavigationItemViewItemsField { __typename ...topNavigationItemFragment }";
    }

    @Override
    public CompiledField rootField() {
        return new CompiledField.Builder("data", QueryType.type).build();
    }

    @Override
    public final String name() {
        return "PageNavigationQuery";
    }

    @Override
    public final String id() {
        // Operation id that Apollo can send in place of the document when persisted queries are in
        // use.
        return "3d74ac22fdc301f7f889aa140f0e9d668976d410ca8e6d3ff54444b2b5a4cf75";
    }

    @Override
    public final String toString() {
        return "PageNavigationQuery(model=" + this.model + ", locationKey=" + this.locationKey + ", q=" + this.q + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageNavigationQuery)) {
            return false;
        }
        PageNavigationQuery pageNavigationQuery = (PageNavigationQuery) obj;
        // Intrinsics.areEqual compares null-tolerantly, unlike hashCode below, which still dereferences
        // every field.
        if (Intrinsics.areEqual(this.model, pageNavigationQuery.model) && Intrinsics.areEqual(this.locationKey, pageNavigationQuery.locationKey) && Intrinsics.areEqual(this.q, pageNavigationQuery.q)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes model, then locationKey, then q, multiplying the running value by 31 before each
        // later field is added.
        return (((this.model.hashCode() * 31) + this.locationKey.hashCode()) * 31) + this.q.hashCode();
    }

    @Override
    public final void serializeVariables(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, boolean includeDefaults) throws IOException {
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        if (this.model != null) {
            jsonWriter.name("model");
            // The adapters nest from the outside in: PresentAdapter unwraps the Present,
            // NullableAdapter writes null or passes the value on, and ObjectAdapter with
            // NavigationModelInputAdapter writes the input object.
            new PresentAdapter(new NullableAdapter(new ObjectAdapter(NavigationModelInputAdapter.INSTANCE, false))).toJson(jsonWriter, customScalarAdapters, this.model);
        }
        if (this.locationKey instanceof Present) {
            jsonWriter.name("locationKey");
            new PresentAdapter(Adapters.NullableStringAdapter).toJson(jsonWriter, customScalarAdapters, (Present) this.locationKey);
        }
        // Example: new PageNavigationQuery(Present(m), Absent.INSTANCE) writes only the model key,
        // because locationKey and q are both Absent.
        if (this.q instanceof Present) {
            jsonWriter.name("q");
            new PresentAdapter(Adapters.NullableStringAdapter).toJson(jsonWriter, customScalarAdapters, (Present) this.q);
        }
    }
}
