package mnn.Android.ui.controls

/**
 * Gives a PageIndicatorView its number of pages.
 */
interface PageIndicatorHandler {
    fun getCount(): Int
}
