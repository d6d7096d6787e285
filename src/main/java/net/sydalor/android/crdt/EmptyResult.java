/*
 * Singleton Result for having no state: value() returns null, so CRDTState getters read it as
 * holding no payload.
 */
package net.sydalor.android.crdt;

import kotlin.jvm.functions.Function1;
import net.sydalor.android.results.ResultDefaults;

public final class EmptyResult implements Result {

    public static final EmptyResult INSTANCE = new EmptyResult();

    @Override
    public Result map(Function1 f) {
        return ResultDefaults.map(this, f);
    }

    @Override
    public Object value() {
        return null;
    }
}
