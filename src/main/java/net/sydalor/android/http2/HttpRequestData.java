/*
 * Bundles a request's URL, method, headers, body, job and attributes. The constructor and
 * getCapability both read the map stored in the attributes under dp0.d.a. The constructor collects
 * the keys of that map, and getCapability fetches its entry for i0.d.
 */
package net.sydalor.android.http2;

import java.util.Map;
import java.util.Set;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import net.sydalor.android.gp0.h0;
import net.sydalor.android.gp0.i0;
import net.sydalor.android.op0.b0;
import net.sydalor.android.op0.n0;
import net.sydalor.android.op0.v;
import net.sydalor.android.multimap.g;

public final class HttpRequestData {
    public final g attributes;
    public final Set attributeKeys;
    public final net.sydalor.android.pp0.e body;
    public final Job executionContext;
    public final v headers;
    public final b0 method;
    public final n0 url;

    public HttpRequestData(n0 url, b0 method, v headers, net.sydalor.android.pp0.e body, Job executionContext, g attributes) {
        Map map;
        // Only method, executionContext and attributes are checked for null, so url, headers and
        // body may be null.
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(executionContext, "executionContext");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.executionContext = executionContext;
        this.attributes = attributes;
        Set set = null;
        map = (Map) attributes.d(net.sydalor.android.dp0.d.a);
        if (map != null) {
            set = map.keySet();
        }
        // When the attributes hold no map under that key, attributeKeys becomes an empty set, so
        // callers need no null check.
        this.attributeKeys = set == null ? SetsKt.emptySet() : set;
    }

    public final Object getCapability() {
        h0 key = i0.d;
        // Reads the map again on each call and returns null when the map is missing or has no i0.d
        // entry.
        Map map = (Map) this.attributes.d(net.sydalor.android.dp0.d.a);
        if (map != null) {
            return map.get(key);
        }
        return null;
    }

    @Override
    public String toString() {
        return "HttpRequestData(url=" + this.url + ", method=" + this.method + ")";
    }
}
