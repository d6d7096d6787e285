// Stand-in for the audience SDK's remote configuration model (com.welredor.android), whose class the
// recovered tree lacks. The callers read its fields under the SDK's one-letter names; the nested
// models keep those names too and give the JSON adapters their named properties.
package com.welredor.android.config.api.model

class SdkConfiguration(
    @JvmField val a: String,
    @JvmField val b: Map<String, List<String>> = emptyMap(),
    @JvmField val c: Any? = null,
    @JvmField val d: Any? = null,
    @JvmField val e: Long = 0L,
    @JvmField val f: Long = 0L,
    @JvmField val g: Int = 0,
    @JvmField val h: Int = 0,
    @JvmField val i: Int = 0,
    @JvmField val j: Int = 0,
    @JvmField val k: Int = 0,
    @JvmField val l: Int = 0,
    @JvmField val m: Int = 0,
    @JvmField val n: Int = 0,
    @JvmField val o: Int = 0,
    @JvmField val p: Int = 0,
    @JvmField val q: Any? = null,
    @JvmField val r: List<String> = emptyList(),
    @JvmField val s: Int = 0,
    @JvmField val t: Int = 0,
    @JvmField val u: Int = 0,
    @JvmField val v: Int = 0,
    @JvmField val w: Int = 0,
    @JvmField val x: Int = 0,
    @JvmField val y: Boolean = false,
    @JvmField val z: Boolean = false,
    @JvmField val A: CoreEngineAbTest = CoreEngineAbTest(),
    @JvmField val B: List<CoreEngineAbTest> = emptyList(),
    @JvmField val C: Any? = null,
    @JvmField val D: Any? = null,
    @JvmField val E: Boolean = false,
    @JvmField val F: Long = 0L,
    @JvmField val G: Boolean = false,
    @JvmField val H: Long = 0L,
    @JvmField val I: Long = 0L,
    @JvmField val J: ClassificationModels = ClassificationModels(),
    @JvmField val K: Boolean = false,
    @JvmField val L: Contextual = Contextual(),
    @JvmField val M: AutoCollectedIdentifiers = AutoCollectedIdentifiers(),
    @JvmField val N: Long = 0L,
) {
    class CoreEngineAbTest(version: String = "", percentage: Int = 0) {
        @JvmField val a: String = version
        @JvmField val b: Int = percentage
        val version: String get() = a
        val percentage: Int get() = b
    }

    class ClassificationModels(isEnabled: Boolean = false, debounceMs: Long = 0L) {
        @JvmField val a: Boolean = isEnabled
        @JvmField val b: Long = debounceMs
        val isEnabled: Boolean get() = a
        val debounceMs: Long get() = b
    }

    class Contextual(segmentationEnabled: Boolean = false, enrichmentEnabled: Boolean = false) {
        @JvmField val a: Boolean = segmentationEnabled
        @JvmField val b: Boolean = enrichmentEnabled
        val segmentationEnabled: Boolean get() = a
        val enrichmentEnabled: Boolean get() = b
    }

    class AutoCollectedIdentifier(priority: Int? = 0) {
        @JvmField val a: Int? = priority
        val priority: Int? get() = a
    }

    class AutoCollectedIdentifiers(aaid: AutoCollectedIdentifier? = null, ipAddress: AutoCollectedIdentifier? = null) {
        @JvmField val a: AutoCollectedIdentifier? = aaid
        @JvmField val b: AutoCollectedIdentifier? = ipAddress
        val aaid: AutoCollectedIdentifier? get() = a
        val ipAddress: AutoCollectedIdentifier? get() = b
    }
}
