package net.sydalor.android.ad;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

/**
 * Carries the saved-state handle built for this model by ResultMapper id 0.
 */
public final class HandleHolder extends ViewModel {
    public final SavedStateHandle handle;

    public HandleHolder(SavedStateHandle params) {
        // A null handle is rejected when the object is built.
        Intrinsics.checkNotNullParameter(params, "handle");
        handle = params;
    }
}
