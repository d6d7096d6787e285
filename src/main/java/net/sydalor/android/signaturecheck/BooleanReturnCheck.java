/*
 * Shared check that a function returns the built-in Boolean type; its description reads "must
 * return Boolean".
 */
package net.sydalor.android.signaturecheck;

import kotlin.jvm.functions.Function1;

public final class BooleanReturnCheck extends ReturnTypeCheck {

    public static final BooleanReturnCheck BOOLEAN = new BooleanReturnCheck("Boolean", BuiltInTypes.BOOLEAN_TYPE);
    
    public BooleanReturnCheck(String nameForMessage, Function1 returnTypeRef) {
        super(nameForMessage, returnTypeRef);
    }
}
