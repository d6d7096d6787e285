// Stand-in for the audience SDK's identify request body (com.welredor.android), which the recovered
// tree lacks: the user id and the aliases to attach to it.
package com.welredor.android.identify.api.model;

import java.util.List;

public final class IdentifyBody {
    public final String a;
    public final List<AliasIdentity> b;

    public IdentifyBody(String userId, List<AliasIdentity> aliases) {
        this.a = userId;
        this.b = aliases;
    }
}
