// Stand-in for the audience SDK's lookalike model (com.welredor.android), which the recovered tree
// lacks: a model id and the segments it puts the user in, read under the SDK's field names (a, c)
// and under their own names.
package com.welredor.android.engine.model;

import java.util.List;

public final class LookalikeModel {
    public final String a;
    public final List<String> c;
    public final transient String id;
    public final transient List<String> segments;

    public LookalikeModel(String id, List<String> segments) {
        this.a = id;
        this.c = segments;
        this.id = id;
        this.segments = segments;
    }
}
