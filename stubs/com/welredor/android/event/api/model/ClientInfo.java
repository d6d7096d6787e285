// Stand-in for the audience SDK's client model (com.welredor.android), which the recovered tree
// lacks: a the page URL, the one field its callers read.
package com.welredor.android.event.api.model;

public final class ClientInfo {
    public final String a;

    public ClientInfo(String url) {
        this.a = url;
    }
}
