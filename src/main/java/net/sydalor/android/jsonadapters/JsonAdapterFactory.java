/*
 * Moshi adapter factory whose kind selects what it serves: kind 0 builds adapters for Either, kind
 * 1 wraps the next adapter for Object, and any other kind builds adapters for Pair, matching the
 * three constants. When the requested type does not match, each branch returns null, which Moshi
 * treats as declining, so later factories get a turn.
 */
package net.sydalor.android.jsonadapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Set;

import net.sydalor.android.either.Either;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter.Factory;
import net.sydalor.android.nl0.m;
import kotlin.Pair;

public final class JsonAdapterFactory implements Factory {
    public static final JsonAdapterFactory EITHER = new JsonAdapterFactory(0);
    public static final JsonAdapterFactory ANY = new JsonAdapterFactory(1);
    public static final JsonAdapterFactory PAIR = new JsonAdapterFactory(2);

    /**
     * Fixed at construction and read only by the switch in create; any value other than 0 or 1
     * falls to the Pair branch.
     */
    public final int kind;

    public JsonAdapterFactory(int i) {
        this.kind = i;
    }

    @Override
    public final JsonAdapter create(Type type, Set set, Moshi moshi) {
        JsonAdapter adapter;
        switch(this.kind) {
            case 0:
                adapter = null;
                Intrinsics.checkNotNullParameter(type, "type");
                // Only unannotated, parameterized types qualify, so a raw Either or one with
                // qualifier annotations gets null.
                if (((Collection)set).isEmpty() && (type instanceof ParameterizedType)) {
                    ParameterizedType parameterizedType = (ParameterizedType) type;
                    if (Intrinsics.areEqual(parameterizedType.getRawType(), Either.class) && parameterizedType.getActualTypeArguments().length == 2) {
                        Type leftType = parameterizedType.getActualTypeArguments()[0];
                        Type rightType = parameterizedType.getActualTypeArguments()[1];
                        // Both element adapters come from the same Moshi instance; Either<String,
                        // Integer>, for example, puts a String adapter and an Integer adapter
                        // inside a kind-0 SwitchingJsonAdapter.
                        JsonAdapter adapter1 = moshi.adapter(leftType);
                        JsonAdapter adapter2 = moshi.adapter(rightType);
                        adapter = new SwitchingJsonAdapter(adapter1, adapter2, 0);
                    }
                }
                break;
            case 1:
                adapter = null;
                if (Intrinsics.areEqual(type, Object.class)) {
                    // nextAdapter skips this factory, so the delegate is the adapter Moshi would
                    // otherwise use for Object, and create does not loop back into itself.
                    JsonAdapter delegate = moshi.nextAdapter(this, Object.class, set);
                    adapter = new m(delegate, 2);
                }
                break;
            default:
                adapter = null;
                Intrinsics.checkNotNullParameter(type, "type");
                // Same checks as the Either branch but matching Pair; the result uses kind 1, so
                // it reads and writes a two-element array.
                if (((Collection)set).isEmpty() && (type instanceof ParameterizedType)) {
                    ParameterizedType parameterizedType2 = (ParameterizedType) type;
                    if (Intrinsics.areEqual(parameterizedType2.getRawType(), Pair.class) && parameterizedType2.getActualTypeArguments().length == 2) {
                        Type firstType = parameterizedType2.getActualTypeArguments()[0];
                        Type secondType = parameterizedType2.getActualTypeArguments()[1];
                        JsonAdapter adapter1 = moshi.adapter(firstType);
                        JsonAdapter adapter2 = moshi.adapter(secondType);
                        adapter = new SwitchingJsonAdapter(adapter1, adapter2, 1);
                    }
                }
                break;
        }
        return adapter;
    }
}
