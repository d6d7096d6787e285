/*
 * Loads a native query runtime library matched to the device's CPU architecture and exposes its
 * entry points as static external functions that take and return strings. Loading happens once in
 * the companion initialiser, so the library is present before any external function runs. If the
 * architecture is unknown or loading fails, class initialisation fails and none of the functions
 * can be used.
 */
package com.welredor.sdkcore

import net.sydalor.android.interop.NativeUtils

abstract class SdkCoreClient {
    companion object {
        init {
            // The !! throws if os.arch is unset, and lowercasing below lets values such as AMD64
            // match.
            val arch = System.getProperty("os.arch")!!
            // Map JVM OS architecture to Android ABI
            val androidAbi = when (arch.lowercase()) {
                "x86_64", "amd64" -> "x86_64"
                "x86", "i386", "i686" -> "x86"
                "arm64", "aarch64" -> "arm64-v8a"
                "arm", "armv7l", "armv7" -> "armeabi-v7a"
                else -> {
                    // Any other architecture aborts initialisation instead of guessing an ABI.
                    System.err.println("Unsupported architecture: $arch. Supported architectures: arm64-v8a, armeabi-v7a, x86, x86_64")
                    throw ExceptionInInitializerError("Unsupported architecture: $arch")
                }
            }
            try {
                // Example: os.arch aarch64 maps to arm64-v8a, giving
                // /lib/arm64-v8a/libjni_rust_query_runtime.so.
                NativeUtils.loadNativeLibrary("/lib/$androidAbi/libjni_rust_query_runtime.so")
                println("Native library loaded successfully for architecture: $arch (Android ABI: $androidAbi)")
            } catch (t: Throwable) {
                System.err.println("Error during SdkCoreClient initialization for architecture: $arch (Android ABI: $androidAbi)")
                t.printStackTrace()
                // Wrapping the cause keeps the original failure attached, and the JVM then refuses
                // every later use of the class.
                throw ExceptionInInitializerError(t)
            }
        }

        @JvmStatic
        external fun initialise(queriesJson: String): String

        /**
         * lastSent is nullable here, as is effects in replayEvents and refreshSegments; every
         * other parameter is declared non-null.
         */
        @JvmStatic
        external fun calculateDelta(userId: String, lastSent: String?): String

        @JvmStatic
        external fun addUser(userId: String): String

        @JvmStatic
        external fun restoreUser(userId: String, state: String): String

        @JvmStatic
        external fun removeUser(userId: String): String

        @JvmStatic
        external fun pushExternalState(userId: String, externalState: String): String

        @JvmStatic
        external fun getEventsRequiredForReplay(userId: String): String

        @JvmStatic
        external fun replayEvents(userId: String, events: String, effects: String?): String

        @JvmStatic
        external fun finishEventReplay(userId: String): String

        @JvmStatic
        external fun processEvent(userId: String, event: String): String

        @JvmStatic
        external fun refreshSegments(userId: String, effects: String?): String

        @JvmStatic
        external fun drainSegmentedEvents(userId: String): String

        @JvmStatic
        external fun setThirdPartyData(userId: String, data: String): String

        @JvmStatic
        external fun setLookalikeModels(data: String): String

        @JvmStatic
        external fun exportUserState(userId: String): String
    }
}
