/*
 * Checks a function's value-parameter count against a bound. The one-argument constructor requires
 * at least count parameters; the no-argument constructor requires exactly two.
 */
package net.sydalor.android.signaturecheck;

import net.sydalor.android.as0.f;
import net.sydalor.android.tagged.StringUtils;

public final class MinParameterCountCheck extends ValueParameterCountCheck {

    // 0: at least count parameters, otherwise exactly count parameters
    public final int mode;
    public final int count;

    public MinParameterCountCheck(int count) {
        // The description ends in "s" only when count > 1, so a count of 1 reads "parameter" and 3
        // reads "parameters".
        super(StringUtils.builderOf(count, "must have at least ", " value parameter").append(count > 1 ? "s" : "").toString(), 1);
        this.mode = 0;
        this.count = count;
    }

    @Override 
    public final boolean check(f functionDescriptor) {

        switch (this.mode) {
            case 0: 
                // With mode 0 and count 0, every function passes.
                return functionDescriptor.P().size() >= this.count;
            default: 
                return functionDescriptor.P().size() == this.count;
        }
    }

    public MinParameterCountCheck() {
        super("must have exactly 2 value parameters", 1);
        this.mode = 1;
        this.count = 2;
    }
}
