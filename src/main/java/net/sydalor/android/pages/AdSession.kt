package net.sydalor.android.pages

/**
 * How many ad rows the feed builder has laid out since the app started; the feed's load traces
 * carry it.
 */
object AdSession {
    @JvmField
    var sessionCounter: Int = 0
}
