/*
 * Outcome of a state step; value() is null for EmptyResult and ErrorResult and the held object for
 * ValueResult.
 */
package net.sydalor.android.crdt;

import kotlin.jvm.functions.Function1;

public interface Result {
    Result map(Function1 function1);

    Object value();
}
