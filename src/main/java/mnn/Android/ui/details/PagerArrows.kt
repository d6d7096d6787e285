/*
 * Controls the left and right page arrows beside a ViewPager: clicks move one page, and visibility
 * follows the current position. addViews must supply the arrows and the pager before
 * createSideArrowsLogic sets the listeners and the initial visibility. setPagerArrows is then
 * called on each page change. A boolean resource decides whether the arrows appear at all, and
 * destroy drops every reference so later calls do nothing.
 */
package mnn.Android.ui.details

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import mnn.Android.R
import mnn.Android.api.data.story.StoryLayoutBackground

class PagerArrows(private var context: Context?) {

    private var leftArrow: ImageView? = null
    private var rightArrow: ImageView? = null
    private var viewPager: ViewPager? = null

    private fun previousPage(v: View) {
        // Animated step back; ViewPager clamps an index below zero to the first page, and nothing
        // happens once destroy has cleared viewPager.
        viewPager?.setCurrentItem(viewPager!!.currentItem - 1, true)
    }

    private fun nextPage(v: View) {
        viewPager?.setCurrentItem(viewPager!!.currentItem + 1, true)
    }

    private fun shouldShowArrows(): Boolean {
        // Returns false after destroy, since the context is then null.
        return context?.resources?.getBoolean(R.bool.show_pager_arrows) ?: false
    }

    fun addViews(leftArrow: ImageView, rightArrow: ImageView, viewPager: ViewPager) {
        this.leftArrow = leftArrow
        this.rightArrow = rightArrow
        this.viewPager = viewPager
    }

    fun createSideArrowsLogic() {
        if (shouldShowArrows()) {
            leftArrow?.setOnClickListener { previousPage(it) }
            rightArrow?.setOnClickListener { nextPage(it) }
            // The left arrow starts hidden because the pager starts on the first page; the right
            // one is hidden only for exactly one card, so zero cards leaves its layout visibility
            // unchanged.
            leftArrow?.visibility = View.GONE
            val single = viewPager?.adapter?.count == 1
            if (single) {
                rightArrow?.visibility = View.GONE
            }
        } else {
            rightArrow?.visibility = View.GONE
            leftArrow?.visibility = View.GONE
        }
    }

    fun destroy() {
        context = null
        leftArrow = null
        rightArrow = null
        viewPager = null
    }

    fun setPagerArrowColor(storyBackground: StoryLayoutBackground?) {
        // Only DARK picks white chevrons; any other value, including null, gives black.
        if (storyBackground == StoryLayoutBackground.DARK) {
            leftArrow?.setImageResource(R.drawable.ic_chevron_left_white)
            rightArrow?.setImageResource(R.drawable.ic_chevron_right_white)
        } else {
            leftArrow?.setImageResource(R.drawable.ic_chevron_left_black)
            rightArrow?.setImageResource(R.drawable.ic_chevron_right_black)
        }
    }

    /**
     * totalCount is the last index, not the size; when arrows are disabled, nothing changes.
     */
    fun setPagerArrows(position: Int, totalCount: Int) {
        if (shouldShowArrows()) {
            // left arrow is hidden when the first card is showing
            leftArrow?.visibility = if (position == 0) View.GONE else View.VISIBLE
            // right arrow is hidden when the last card is showing
            rightArrow?.visibility = if (position == totalCount) View.GONE else View.VISIBLE
        }
    }
}
