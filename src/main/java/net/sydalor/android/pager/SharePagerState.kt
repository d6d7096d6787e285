package net.sydalor.android.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

/** A pager state the compiled share card reads its current page from. */
abstract class PagerStateBase(currentPage: Int, currentPageOffsetFraction: Float) :
    PagerState(currentPage, currentPageOffsetFraction) {
    fun currentPage(): Int = currentPage
}

/**
 * The share card pager's state (as Compose's rememberPagerState keeps it): the page count comes
 * from pageCountState's provider, which the screen sets again on each composition.
 */
class DefaultPagerState(currentPage: Int, currentPageOffsetFraction: Float, pageCount: Function0<Int>) :
    PagerStateBase(currentPage, currentPageOffsetFraction) {
    @JvmField
    val pageCountState: MutableState<Function0<Int>> = mutableStateOf(pageCount)

    override val pageCount: Int
        get() = pageCountState.value.invoke()

    companion object {
        /** Saves the page, its offset and the page count; a restored state keeps that count until set again. */
        @JvmField
        val SAVER: Saver<DefaultPagerState, *> = listSaver(
            save = { listOf(it.currentPage, it.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f), it.pageCount) },
            restore = { saved -> DefaultPagerState(saved[0] as Int, saved[1] as Float) { saved[2] as Int } },
        )
    }
}

/** Compose's pager defaults that the share card names. */
object PagerDefaults {
    /** The fraction of a page a fling must pass to settle on the next one (Compose's threshold). */
    @JvmField
    val DEFAULT_FRACTION: Float = 0.5f
}
