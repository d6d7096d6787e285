/*
 * Query state that carries only a map of errors.
 */
package net.sydalor.android.queryengine;

import java.util.Map;

public final class ErrorsState extends QueryStatesBase {
    public final Map errors;

    public ErrorsState(Map map) {
        this.errors = map;
    }
}
