/*
 * Gives each thread its own java.util.Random, created lazily through a PerThreadValue of type 0.
 */
package net.sydalor.android.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandom extends JavaRandomBase {

    public final PerThreadValue threadLocal = new PerThreadValue(0);

    @Override
    public final Random getRandom() {
        Object ret = this.threadLocal.get();
        Intrinsics.checkNotNullExpressionValue(ret, "get(...)");
        return (Random) ret;
    }
}
