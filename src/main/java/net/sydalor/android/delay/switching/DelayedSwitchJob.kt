package net.sydalor.android.delay.switching

/**
 * Waits once on the host's delayer. Without [reverse], [delayMillis] is passed as the second
 * argument; with [reverse], it is passed as the first.
 */
class DelayedSwitchJob(
    private val reverse: Boolean,
    private val host: DelayedSwitchHost,
    private val delayMillis: Long,
) {
    /**
     * Both branches wait exactly once; reverse only swaps which argument carries delayMillis, the
     * other is zero.
     */
    suspend fun run() {
        if (!reverse) {
            host.delayer.waitBetween(0, delayMillis)
        } else {
            host.delayer.waitBetween(delayMillis, 0)
        }
    }
}
