/*
 * Array constant that keeps its elements' Kotlin type and gives the base class the list plus a
 * SwitchingLambda built from that type.
 */
package net.sydalor.android.constantvalues;

import java.util.List;

import net.sydalor.android.lambdas.SwitchingLambda;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class ArrayValue extends ArrayValueBase {

    public final KotlinType elementType;

    public ArrayValue(List list, KotlinType elementType) {
        super(list, new SwitchingLambda(elementType, 27));
        this.elementType = elementType;
    }
}
