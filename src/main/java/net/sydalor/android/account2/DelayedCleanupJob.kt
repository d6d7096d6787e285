/*
 * Every variant (0, 1 or any other) runs the same two calls in the same order:
 * net.sydalor.android.bu0.f.c() first, then net.sydalor.android.n4.t.a with the stored target.
 */
package net.sydalor.android.account2

class DelayedCleanupJob(
    private val variant: Int,
    private val target: net.sydalor.android.n4.t
) {
    suspend fun run() {
        when (variant) {
            0 -> {
                net.sydalor.android.bu0.f.c()
                net.sydalor.android.n4.t.a(target)
            }

            1 -> {
                net.sydalor.android.bu0.f.c()
                net.sydalor.android.n4.t.a(target)
            }

            else -> {
                net.sydalor.android.bu0.f.c()
                net.sydalor.android.n4.t.a(target)
            }
        }
    }
}
