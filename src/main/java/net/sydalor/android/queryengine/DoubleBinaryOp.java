/*
 * Provides a fixed set of two-argument numeric operations as shared instances that differ only by
 * an integer kind tag, which invoke switches on. Both arguments are widened to double before use,
 * so integer and floating inputs mix freely. Kinds 0 to 3 (max, min, multiply, add) return a boxed
 * Double, and kinds 4 to 11 return a boxed Boolean from a comparison.
 */
package net.sydalor.android.queryengine;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DoubleBinaryOp extends Lambda implements Function2 {
    public static final DoubleBinaryOp ADD;
    public static final DoubleBinaryOp GREATER_OR_EQUAL;
    public static final DoubleBinaryOp GREATER_OR_EQUAL_ALT;
    public static final DoubleBinaryOp GREATER_THAN;
    public static final DoubleBinaryOp GREATER_THAN_PRODUCT;
    public static final DoubleBinaryOp LESS_OR_EQUAL;
    public static final DoubleBinaryOp LESS_OR_EQUAL_ALT;
    public static final DoubleBinaryOp LESS_THAN;
    public static final DoubleBinaryOp LESS_THAN_ALT;
    public static final DoubleBinaryOp MAX;
    public static final DoubleBinaryOp MIN;
    /**
     * MULTIPLY is created here with kind 2, and the rest are created in the static block;
     * behaviour is decided by the kind passed there, not by the field name.
     */
    public static final DoubleBinaryOp MULTIPLY = new DoubleBinaryOp(2, 2);
    /**
     * Kind tag selecting the branch in invoke; any value other than 0 to 10 falls through to the
     * default less-than branch.
     */
    public final int kind;

    static {
        DoubleBinaryOp doubleBinaryOp = new DoubleBinaryOp(2, 0);
        MAX = doubleBinaryOp;
        DoubleBinaryOp doubleBinaryOp2 = new DoubleBinaryOp(2, 1);
        MIN = doubleBinaryOp2;
        DoubleBinaryOp doubleBinaryOp3 = new DoubleBinaryOp(2, 3);
        ADD = doubleBinaryOp3;
        DoubleBinaryOp doubleBinaryOp4 = new DoubleBinaryOp(2, 4);
        GREATER_THAN_PRODUCT = doubleBinaryOp4;
        DoubleBinaryOp doubleBinaryOp5 = new DoubleBinaryOp(2, 5);
        GREATER_OR_EQUAL = doubleBinaryOp5;
        DoubleBinaryOp doubleBinaryOp6 = new DoubleBinaryOp(2, 6);
        GREATER_OR_EQUAL_ALT = doubleBinaryOp6;
        DoubleBinaryOp doubleBinaryOp7 = new DoubleBinaryOp(2, 7);
        GREATER_THAN = doubleBinaryOp7;
        DoubleBinaryOp doubleBinaryOp8 = new DoubleBinaryOp(2, 8);
        LESS_THAN = doubleBinaryOp8;
        DoubleBinaryOp doubleBinaryOp9 = new DoubleBinaryOp(2, 9);
        LESS_OR_EQUAL = doubleBinaryOp9;
        DoubleBinaryOp doubleBinaryOp10 = new DoubleBinaryOp(2, 10);
        LESS_OR_EQUAL_ALT = doubleBinaryOp10;
        DoubleBinaryOp doubleBinaryOp11 = new DoubleBinaryOp(2, 11);
        LESS_THAN_ALT = doubleBinaryOp11;
    }

    /**
     * The arity handed to Lambda is 2 for every instance created in this class.
     */
    public DoubleBinaryOp(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        // An argument that is not a Number throws ClassCastException. Example: MAX on 3 and 7.5
        // gives 7.5, and ADD on 1 and 2 gives 3.0 as a Double even though both inputs are
        // integers.
        switch (this.kind) {
            case 0:
                return Math.max(((Number) left).doubleValue(), ((Number) right).doubleValue());
            case 1:
                return Math.min(((Number) left).doubleValue(), ((Number) right).doubleValue());
            case 2:
                {
                    double doubleValue = ((Number) left).doubleValue();
                    return ((Number) right).doubleValue() * doubleValue;
                }
            case 3:
                {
                    double doubleValue = ((Number) left).doubleValue();
                    return ((Number) right).doubleValue() + doubleValue;
                }
            // Kinds 4 and 7 compute the same strict greater-than, 5 and 6 the same
            // greater-or-equal, 9 and 10 the same less-or-equal, and 8 and the default the same
            // less-than; a NaN argument makes every comparison false.
            case 4:
                return ((Number) left).doubleValue() > ((Number) right).doubleValue();
            case 5:
                return ((Number) left).doubleValue() >= ((Number) right).doubleValue();
            case 6:
                return ((Number) left).doubleValue() >= ((Number) right).doubleValue();
            case 7:
                return ((Number) left).doubleValue() > ((Number) right).doubleValue();
            case 8:
                return ((Number) left).doubleValue() < ((Number) right).doubleValue();
            case 9:
                return ((Number) left).doubleValue() <= ((Number) right).doubleValue();
            case 10:
                return ((Number) left).doubleValue() <= ((Number) right).doubleValue();
            default:
                return ((Number) left).doubleValue() < ((Number) right).doubleValue();
        }
    }
}
