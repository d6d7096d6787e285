package net.sydalor.android.init;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Builds a lazily made value; kind picks which one. 7 opens the private preferences file named
 * name.
 */
public final class LazyInitializer implements Function0 {
    public final int kind;
    public final Context context;
    public final String name;

    public LazyInitializer(int kind, Context context, String name) {
        this.kind = kind;
        this.context = context;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 7:
                return this.context.getSharedPreferences(this.name, Context.MODE_PRIVATE);
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
