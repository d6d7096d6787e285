package net.sydalor.android.lottie;

import java.util.HashSet;

/**
 * Holds the set of warning texts that LottieLog has already written.
 */
public final class WarningCache {
    public static final HashSet loggedMessages = new HashSet<>();
}
