// Stand-in for the audience SDK's page-content model (com.welredor.android), which the recovered tree
// lacks, under the SDK's field names; one entry: a its text.
package com.welredor.android.event.api.model;

public final class WatsonTR {
    public final String a;

    public WatsonTR(String a) {
        this.a = a;
    }
}
