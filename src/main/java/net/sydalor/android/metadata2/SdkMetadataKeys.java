/*
 * Holds a fixed, read-only set of ten metadata key strings, iterated in the order written.
 */
package net.sydalor.android.metadata2;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * A static holder only; the class is abstract and has no other members.
 */
public abstract class SdkMetadataKeys {

    /**
     * Well-known SDK metadata keys.
     */
    public static final Set<String> knownKeys = SetsKt.setOf(
            "install_id",
            "sdk_base",
            "sdk_base_version",
            "kmp_version",
            "app_package_id",
            "app_version",
            "sdk_wrapper",
            "sdk_wrapper_version",
            "kotlin_version",
            "swift_version"
    );
}
