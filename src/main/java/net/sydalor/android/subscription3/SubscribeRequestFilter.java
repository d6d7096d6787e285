/*
 * Gson model wrapping the list of rules sent under the JSON key "rules" in a subscribe request.
 */
package net.sydalor.android.subscription3;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SubscribeRequestFilter {

    @SerializedName("rules")
    private ArrayList<SubscribeRequestRule> rules;

    public SubscribeRequestFilter() {
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SubscribeRequestFilter)) return false;
        final SubscribeRequestFilter other = (SubscribeRequestFilter) o;
        final Object this$rules = this.rules;
        final Object other$rules = other.rules;
        // Equality delegates to ArrayList.equals, so rule lists must hold equal rules in the same
        // order. A null list equals only another null list.
        if (this$rules == null ? other$rules != null : !this$rules.equals(other$rules)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null list hashes to 1 * 59 + 43 = 102. Otherwise the list's own element-based hash is
        // used.
        final int PRIME = 59;
        int result = 1;
        final Object $rules = this.rules;
        result = result * PRIME + ($rules == null ? 43 : $rules.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "SubscribeRequestFilter(rules=" + this.rules + ")";
    }

    public SubscribeRequestFilter(final ArrayList<SubscribeRequestRule> rules) {
        this.rules = rules;
    }
}
