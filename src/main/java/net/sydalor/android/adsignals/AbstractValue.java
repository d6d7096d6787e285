/*
 * Base for values that carry a Policy, starting from DefaultPolicy.INSTANCE. Equality and hashing
 * at this level look only at the policy. Cloning is the shallow Object.clone copy, so a clone
 * shares its policy reference.
 */
package net.sydalor.android.adsignals;

import net.sydalor.android.policy.DefaultPolicy;
import net.sydalor.android.policy.Policy;
import net.sydalor.android.util.Utils;

public abstract class AbstractValue implements Cloneable {

    public Policy policy;

    public AbstractValue() {
        policy = DefaultPolicy.INSTANCE;
    }

    @Override
    public boolean equals(Object thatObject) {
        if (thatObject instanceof AbstractValue) {
            AbstractValue that = (AbstractValue) thatObject;
            // Any two AbstractValue instances with matching policies under Utils.equal compare
            // equal here, even when they are different subclasses.
            return Utils.equal(this.policy, that.policy);

        } else {

            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A null policy hashes to 0.
        if (policy != null) result = policy.hashCode();
        return result;
    }

    @Override
    public final AbstractValue clone() {
        try {
            return (AbstractValue) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);  // Can't happen
        }
    }

}
