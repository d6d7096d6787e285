/*
 * Checks that a function has either no value parameters or exactly one, depending on mode. There
 * are two shared instances, one for each case.
 */
package net.sydalor.android.signaturecheck;

import net.sydalor.android.as0.f;

public final class ZeroOrOneParameterCheck extends ValueParameterCountCheck {

    public static final ZeroOrOneParameterCheck NO_PARAMETERS = new ZeroOrOneParameterCheck("must have no value parameters", 0);
    public static final ZeroOrOneParameterCheck SINGLE_PARAMETER = new ZeroOrOneParameterCheck("must have a single value parameter", 1);

    public final int mode;

    public ZeroOrOneParameterCheck(String description, int mode) {
        super(description, 1);
        this.mode = mode;
    }

    @Override
    public final boolean check(f functionDescriptor) {
        // Mode 0 requires an empty parameter list; any other mode value requires exactly one
        // parameter.
        switch (this.mode) {
            case 0:
                return functionDescriptor.P().isEmpty();
            default: 
                return functionDescriptor.P().size() == 1;
        }
    }
}
