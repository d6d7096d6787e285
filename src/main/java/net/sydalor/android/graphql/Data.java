/*
 * Top-level result of a GraphQL query that carries a Web object and a Gate object, either of which
 * may be null, with value equality over both.
 */
package net.sydalor.android.graphql;

import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.Query;

public final class Data implements Query.Data {
    public final Web web;
    public final Gate gate;

    public Data(Web web, Gate gate) {
        this.web = web;
        this.gate = gate;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Data) {
                Data data = (Data) obj;
                if (!Intrinsics.areEqual(this.web, data.web) || !Intrinsics.areEqual(this.gate, data.gate)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * A null field contributes 0; for example, web null and gate.requiresLogin true give 0 * 31 +
     * 1231 = 1231.
     */
    public int hashCode() {
        Web web = this.web;
        int i = 0;
        int hashCode = (web == null ? 0 : web.hashCode()) * 31;
        Gate gate = this.gate;
        if (gate != null) {
            // Only the gate's requiresLogin flag is hashed, not the whole Gate object, so this
            // matches equals only as far as Gate's own equality covers that flag.
            i = Boolean.hashCode(gate.requiresLogin);
        }
        return hashCode + i;
    }

    public String toString() {
        return "Data(Web=" + this.web + ", gate=" + this.gate + ')';
    }
}
