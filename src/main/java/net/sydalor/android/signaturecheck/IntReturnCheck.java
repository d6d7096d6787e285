/*
 * Shared check that a function returns the built-in Int type, described as "must return Int".
 */
package net.sydalor.android.signaturecheck;

import kotlin.jvm.functions.Function1;

public final class IntReturnCheck extends ReturnTypeCheck {

    public static final IntReturnCheck INT = new IntReturnCheck("Int", BuiltInTypes.INT_TYPE);
    
    public IntReturnCheck(String nameForMessage, Function1 returnsType) {
        super(nameForMessage, returnsType);
    }

}
