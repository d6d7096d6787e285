/*
 * Runs the action on the first call, then ignores calls until the timer resets ready after
 * delayMillis.
 */
package net.sydalor.sdk.utils

internal class NtvDebouncer(private val action: () -> Unit, private val delayMillis:Long) {
    private var ready = true

    fun run() {
        if (this.ready) {
            action()
            this.ready = false
            PausableTimer(delayMillis) {
                this.ready = true
            }.resume()
        }
    }
}
