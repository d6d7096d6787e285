/*
 * Single-argument function that applies ReducerFactory.applyGroupCommand to its input, using the
 * stored command list, name and JSON data, and wraps the outcome in a ValueResult.
 */
package net.sydalor.android.crdt;

import java.util.List;

import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CommandMapper extends Lambda implements Function1 {
    public final int kind;
    public final List commands;
    public final String name;
    public final JsonObject data;

    public CommandMapper(List list, String str, JsonObject json, int i) {
        // Arity 1 tells the Kotlin lambda base class that invoke takes one argument.
        super(1);
        this.kind = i;
        this.commands = list;
        this.name = str;
        this.data = json;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a String input and uses LAST_REDUCER; any other kind expects a
        // NumericValue and uses FIRST_REDUCER, and an input of the wrong type fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return new ValueResult(ReducerFactory.applyGroupCommand((String) obj, this.commands, this.name, this.data, ReducerFactory.LAST_REDUCER));
            default:
                return new ValueResult(ReducerFactory.applyGroupCommand((NumericValue) obj, this.commands, this.name, this.data, ReducerFactory.FIRST_REDUCER));
        }
    }
}
