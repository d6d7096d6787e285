// Stand-in for the audience SDK's page-content model (com.welredor.android), which the recovered tree
// lacks, under the SDK's field names; the sentiment, a passed on as it is.
package com.welredor.android.event.api.model;

public final class WatsonSentiment {
    public final Object a;

    public WatsonSentiment(Object a) {
        this.a = a;
    }
}
