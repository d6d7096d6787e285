/*
 * Apollo runs this query through its parts: document gives the text sent, serializeVariables
 * writes the variables object, adapter parses the response data through AppConfigAdapter, and
 * rootField anchors that data at the schema's query type. Equality, hash and toString use only the
 * two Optional variables, so queries with equal path and input count as the same.
 */
package com.torvalix.app;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.ObjectAdapter;
import com.apollographql.apollo.api.Optional;
import com.apollographql.apollo.api.PresentAdapter;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.json.JsonWriter;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.responseadapters.AppConfigAdapter;
import net.sydalor.android.schema.QueryType;

/**
 * GraphQL operation that requests the app's CMS configuration (AppConfig) of a page path
 * ("/app/config"), with an optional input. The answer is read by AppConfigAdapter into an
 * AppConfigData; the fields asked are those ConfigurationAdapter reads.
 */
public final class AppConfigQuery implements Query {
    public final Optional path;

    public final Optional input;

    public AppConfigQuery(Optional path, Optional input) {
        this.path = path;
        this.input = input;
    }

    public Adapter adapter() {
        // The second argument, false, asks ObjectAdapter not to buffer the JSON before
        // AppConfigAdapter reads it.
        return new ObjectAdapter(AppConfigAdapter.INSTANCE, false);
    }

    public String document() {
        // Both variables are nullable String, so the query is valid with either left out; the two
        // fragments pull in each alert group's notification categories.
        return "query AppConfigQuery($path: String, $input: String) { AppConfig(path: $path, input: $input) { __typename id typeId accessDeleteGraphqlPath accessDeleteGraphqlQueryType accessDeleteHref homePageGraphQlPath disableNativoTestAds homePageGraphQlQueryType androidAdminAccess pageNavigationUUID privacyGraphqlPath privacyGraphqlQueryType privacyHref searchPageGraphQlPath searchPageGraphQlQueryType videoPageGraphQlPath videoPageGraphQlQueryType localNewsModuleUUID collectionNotice informationDisclosure informationSharing supportEmailAddress termsOfUse newsAlertGroups { __typename ...newsAlertGroupFragment } } }  fragment newsAlertGroupFragment on NewsAlertGroup { groupName notificationCategories { __typename ...notificationCategoriesFragment } }  fragment notificationCategoriesFragment on NotificationCategory { description reference title disableDefaultOptIn }";
    }

    public String id() {
        // id and name return the same string, the operation name used in document.
        return "AppConfigQuery";
    }

    @Override
    public CompiledField rootField() {
        // Fields are resolved from a root named data of the schema's query type.
        return new CompiledField.Builder("data", QueryType.type).build();
    }

    public String name() {
        return "AppConfigQuery";
    }

    /** Writes each variable only when it is Present. */
    public void serializeVariables(JsonWriter writer, CustomScalarAdapters customScalarAdapters, boolean withDefaultValues) throws IOException {
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Absent leaves the key out so the server applies its default; Present writes the key, for
        // example Present("/app/config") writes "path":"/app/config", and JSON null when it holds
        // null.
        if (path instanceof Optional.Present) {
            writer.name("path");
            new PresentAdapter(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, (Optional.Present) path);
        }
        if (input instanceof Optional.Present) {
            writer.name("input");
            new PresentAdapter(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, (Optional.Present) input);
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppConfigQuery)) {
            return false;
        }
        // Compares the Optional wrappers themselves, so Absent and Present(null) are not equal.
        return Intrinsics.areEqual(path, ((AppConfigQuery) other).path) && Intrinsics.areEqual(input, ((AppConfigQuery) other).input);
    }

    public int hashCode() {
        // Combines the two hashes as path*31+input, matching equals, which compares the same two
        // fields.
        return path.hashCode() * 31 + input.hashCode();
    }

    public String toString() {
        return "AppConfigQuery(path=" + path + ", input=" + input + ")";
    }
}
