// Stand-in for the audience SDK's identify answer (com.welredor.android), which the recovered tree
// lacks: a_4 the user id the server gives back.
package com.welredor.android.identify.api.model;

public final class IdentifyResponse {
    public final String a_4;

    public IdentifyResponse(String userId) {
        this.a_4 = userId;
    }
}
