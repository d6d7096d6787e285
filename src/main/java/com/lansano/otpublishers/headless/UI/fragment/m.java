package com.lansano.otpublishers.headless.UI.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * The LiveData observer the screens pass to observe: it hands each new value to its function.
 * kind tells apart the call sites the obfuscated build merged into this one class; every site
 * hands the value on the same way.
 */
public final class m implements Observer {
    public final int kind;
    public final Function1 function;

    public m(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
