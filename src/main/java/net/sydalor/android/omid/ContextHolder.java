/*
 * Holds one shared instance that carries a single nullable Android Context in a mutable public
 * field, which is null until something assigns it.
 */
package net.sydalor.android.omid;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ContextHolder{
    @NonNull
    public static final ContextHolder instance = new ContextHolder();
    @SuppressLint({"StaticFieldLeak"})
    @Nullable
    public Context context = null;
    public ContextHolder() {}
}
