package net.sydalor.android.ad;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lifecycle.LoadResult;
import net.sydalor.android.lifecycle.LoaderParams;

/**
 * Carries the saved-state handle built for this model by ResultMapper id 0.
 */
public final class HandleHolder extends LoadResult {
    public final LoaderParams handle;

    public HandleHolder(LoaderParams params) {
        // A null handle is rejected when the object is built.
        Intrinsics.checkNotNullParameter(params, "handle");
        handle = params;
    }
}
