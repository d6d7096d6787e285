/*
 * Represents one metadata version as a list of ints; INSTANCE holds the numbers 1, 0, 7.
 */
package net.sydalor.android.metadata3;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.versioning.MetadataVersionLoader;

public final class MetadataVersion extends MetadataVersionLoader {

    public static final MetadataVersion INSTANCE = new MetadataVersion(1, 0, 7);

    static {
        new MetadataVersion();
    }

    public MetadataVersion(int... numbers) {
        super(copyNumbers(numbers));
    }

    private static int[] copyNumbers(int[] numbers) {
        Intrinsics.checkNotNullParameter(numbers, "numbers");
        // The superclass gets a fresh array, so later writes to the caller's array do not reach
        // it.
        return Arrays.copyOf(numbers, numbers.length);
    }
}
