// Stand-in for the audience SDK's page-content model (com.welredor.android), which the recovered tree
// lacks, under the SDK's field names; the emotion: a its document part, whose a is passed on as it is.
package com.welredor.android.event.api.model;

public final class WatsonEmotion {
    public final Document a;

    public WatsonEmotion(Document a) {
        this.a = a;
    }

    public static final class Document {
        public final Object a;

        public Document(Object a) {
            this.a = a;
        }
    }
}
