// Stand-in for the audience SDK's identify-call model (com.welredor.android), which the recovered
// tree lacks: one alias, under the SDK's field names: a the alias name, b its tag, c its priority.
package com.welredor.android.identify.api.model;

public final class AliasIdentity {
    public final String a;
    public final String b;
    public final Integer c;

    public AliasIdentity(String name, String tag, Integer priority) {
        this.a = name;
        this.b = tag;
        this.c = priority;
    }
}
