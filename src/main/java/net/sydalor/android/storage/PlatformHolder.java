/*
 * Holds a kotlin Lazy made by LazyFactory from a block that captures the given PlatformProvider; a
 * null provider is rejected at construction.
 */
package net.sydalor.android.storage;

import net.sydalor.android.blocks.LogMessageBlock;
import kotlin.Lazy;
import net.sydalor.android.factory.LazyFactory;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.platform.PlatformProvider;

public final class PlatformHolder {
    public final Lazy platformLazy;

    public PlatformHolder(PlatformProvider platformProvider) {
        Intrinsics.checkNotNullParameter(platformProvider, "platformProvider");
        this.platformLazy = LazyFactory.lazy(new LogMessageBlock(platformProvider, 24));
    }
}
