/*
 * Shared check that a function returns the built-in Unit type, described as "must return Unit".
 */
package net.sydalor.android.signaturecheck;

import kotlin.jvm.functions.Function1;

public final class UnitReturnCheck extends ReturnTypeCheck {

    public static final UnitReturnCheck UNIT = new UnitReturnCheck("Unit", BuiltInTypes.UNIT_TYPE);
    public UnitReturnCheck(String nameForMessage, Function1 returnsType) {
        super(nameForMessage, returnsType);
    }
}
