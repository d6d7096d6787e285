// Stand-in for the audience SDK's lookalike data model (com.welredor.android), which the recovered
// tree lacks: the list of lookalike models, read as a (the SDK's field name) and as models.
package com.welredor.android.engine.model;

import java.util.List;

public final class LookalikeData {
    public final List<LookalikeModel> a;
    public final transient List<LookalikeModel> models;

    public LookalikeData(List<LookalikeModel> models) {
        this.a = models;
        this.models = models;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof LookalikeData && a.equals(((LookalikeData) other).a));
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return "LookalikeData(models=" + a + ")";
    }
}
