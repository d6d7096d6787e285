// Stand-in for the audience SDK's page-content model (com.welredor.android), which the recovered tree
// lacks, under the SDK's field names; the callers read a (TR entries), b, c, d (LC entries), e (emotion)
// and f (sentiment); b and c are passed on as they are.
package com.welredor.android.event.api.model;

import java.util.List;

public final class WatsonInformation {
    public final List<WatsonTR> a;
    public final Object b;
    public final Object c;
    public final List<WatsonLC> d;
    public final WatsonEmotion e;
    public final WatsonSentiment f;

    public WatsonInformation(List<WatsonTR> a, Object b, Object c, List<WatsonLC> d, WatsonEmotion e, WatsonSentiment f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
