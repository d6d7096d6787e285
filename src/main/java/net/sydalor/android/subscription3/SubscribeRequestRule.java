/*
 * Gson model for one filter rule: a key, a match type and the list of accepted values. The
 * two-argument constructor fixes type to "one_of". The no-argument constructor leaves all fields
 * null for Gson to fill.
 */
package net.sydalor.android.subscription3;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SubscribeRequestRule {

    @SerializedName("key")
    private String key;
    @SerializedName("type")
    private String type;
    @SerializedName("values")
    private ArrayList<String> values;

    public SubscribeRequestRule() {
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SubscribeRequestRule)) return false;
        final SubscribeRequestRule other = (SubscribeRequestRule) o;
        // Compares key, then type, then values, and returns false at the first null-safe mismatch.
        // Value lists must match element by element, in order.
        final Object this$key = this.key;
        final Object other$key = other.key;
        if (this$key == null ? other$key != null : !this$key.equals(other$key)) return false;
        final Object this$type = this.type;
        final Object other$type = other.type;
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$values = this.values;
        final Object other$values = other.values;
        if (this$values == null ? other$values != null : !this$values.equals(other$values)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 59 and 43 scheme as the request models above, so a rule with every field
        // null hashes to 357642.
        final int PRIME = 59;
        int result = 1;
        final Object $key = this.key;
        result = result * PRIME + ($key == null ? 43 : $key.hashCode());
        final Object $type = this.type;
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $values = this.values;
        result = result * PRIME + ($values == null ? 43 : $values.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "SubscribeRequestRule(key=" + this.key + ", type=" + this.type + ", values=" + this.values + ")";
    }

    /**
     * The given list is stored as is, not copied, so later changes to it show in the rule.
     */
    public SubscribeRequestRule(final String key, final ArrayList<String> values) {
        this.key = key;
        this.type = "one_of";
        this.values = values;
    }
}
