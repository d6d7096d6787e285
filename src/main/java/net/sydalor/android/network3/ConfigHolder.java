/*
 * Builds two GraphQL QueryExecutor clients once, when the class is first initialized, and exposes
 * them as static fields. Both get the environment's GraphQL URL, one custom scalar read with the
 * library's Long adapter, a FetchHandler, an ApolloLoggingInterceptor keyed with the environment's
 * auth key, and a mode-0 FlowInterceptor. They differ only in the arguments given to
 * applyHttpMethod. Any exception here fails class initialization, so neither field becomes usable.
 */
package net.sydalor.android.network3;

import com.apollographql.apollo.api.http.HttpMethod;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.collections.SetsKt;

import net.sydalor.android.ads4.ClientBuilder;
import net.sydalor.android.environment.AppEnvironment;
import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.CustomScalarType;
import net.sydalor.android.query2.QueryExecutor;
import net.sydalor.android.request.ApolloLoggingInterceptor;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.schema.ScalarTypes;

public abstract class ConfigHolder {
    /**
     * Kotlin's setOf returns a read-only set, here holding two header names shared by all callers.
     */
    public static final Set SENSITIVE_HEADERS = SetsKt.setOf("Authorization", "X-Firebase-AppCheck");

    public static final QueryExecutor getClient;

    public static final QueryExecutor postClient;
    static {
        ClientBuilder clientBuilder = new ClientBuilder(3);
        clientBuilder.graphqlUrl = AppEnvironment.getGraphqlUrl();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        CustomScalarType customScalarType = ScalarTypes.longType;
        Adapter adapter = Adapters.LongAdapter;
        // Throws before the map is filled if ScalarTypes.longType is null.
        Intrinsics.checkNotNullParameter(customScalarType, "customScalarType");
        // The map is keyed by the scalar's schema name, so values of that type are read with
        // LongAdapter.
        linkedHashMap.put(customScalarType.name, adapter);
        CustomScalarAdapters customScalarAdapters = new CustomScalarAdapters(linkedHashMap, null, null, null);
        clientBuilder.setCustomScalarAdapters(customScalarAdapters);
        // No HTTP method is given here, with mask 7; postClient's builder passes HttpMethod.Post
        // with mask 6.
        ClientBuilder.applyHttpMethod(clientBuilder, null, 7);
        clientBuilder.prepare();
        FetchHandler fetchHandler = new FetchHandler();
        // The cast assumes the builder's interceptor list is an ArrayList, otherwise class
        // initialization fails with ClassCastException; interceptors sit in the list in the order
        // added, FetchHandler then logging.
        ArrayList arrayList = (ArrayList) clientBuilder.interceptors;
        arrayList.add(fetchHandler);
        arrayList.add(new ApolloLoggingInterceptor(AppEnvironment.getAuthKey(), 2));
        // Mode 0 makes FlowInterceptor always forward the request and wrap the flow with a
        // SuspendTask, never taking the skipCache or refresh branch.
        FlowInterceptor flowInterceptor = new FlowInterceptor(0);
        ((ArrayList) clientBuilder.flowInterceptors).add(flowInterceptor);
        getClient = clientBuilder.build();
        // The second builder repeats the steps above with its own scalar map and its own
        // interceptor instances, so the two clients share none of the interceptors added here.
        ClientBuilder clientBuilder2 = new ClientBuilder(3);
        clientBuilder2.graphqlUrl = AppEnvironment.getGraphqlUrl();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        linkedHashMap2.put(customScalarType.name, adapter);
        CustomScalarAdapters customScalarAdapters2 = new CustomScalarAdapters(linkedHashMap2, null, null, null);
        clientBuilder2.setCustomScalarAdapters(customScalarAdapters2);
        HttpMethod httpMethod = HttpMethod.Post;
        ClientBuilder.applyHttpMethod(clientBuilder2, httpMethod, 6);
        clientBuilder2.prepare();
        FetchHandler fetchHandler2 = new FetchHandler();
        ArrayList arrayList2 = (ArrayList) clientBuilder2.interceptors;
        arrayList2.add(fetchHandler2);
        arrayList2.add(new ApolloLoggingInterceptor(AppEnvironment.getAuthKey(), 2));
        FlowInterceptor flowInterceptor2 = new FlowInterceptor(0);
        ((ArrayList) clientBuilder2.flowInterceptors).add(flowInterceptor2);
        postClient = clientBuilder2.build();
    }
}
