/*
 * Reacts to global focus changes: when the newly focused view is a filter item card, it looks up
 * that card's adapter position and passes it, with an offset of zero, to the filter list's
 * LinearLayoutManager. A fragmentType of 0 treats the fragment as a TvVendorListFilterFragment,
 * and any other value treats it as a PcFragment. Both branches then handle filterList the same
 * way.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import net.sydalor.android.fragment.BaseFragment

/**
 * The fragment is cast according to fragmentType on every focus change, even before the id check,
 * so a mismatched pair throws ClassCastException on the first focus change.
 */
class FilterFocusListener(@JvmField val fragment: BaseFragment, @JvmField val fragmentType: Int) : ViewTreeObserver.OnGlobalFocusChangeListener {

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // Scroll the filter list to the newly focused filter card
        if (fragmentType == 0) {
            val vendorListFilterFragment = fragment as TvVendorListFilterFragment
            with (TvVendorListFilterFragment.uiProperty) {
                if (newFocus != null && newFocus.id == R.id.ot_tv_filter_item_card) {
                    val view = newFocus
                    // Fails early if the filter list has not been initialized yet
                    vendorListFilterFragment.filterList
                    val viewHolder = RecyclerView.N(view)
                    // Views without a holder, or holders with no adapter position, yield -1 and
                    // are skipped.
                    val position = viewHolder?.absoluteAdapterPosition ?: -1
                    if (position != -1) {
                        // A layout manager that is missing or not a LinearLayoutManager makes the
                        // cast throw.
                        val layoutManager = vendorListFilterFragment.filterList.layoutManager

                        (layoutManager as LinearLayoutManager).I0()
                        layoutManager.t1(position, 0)
                    }
                }
            }
        } else {
            // Any fragmentType other than 0, for example 1, lands here and requires a PcFragment.
            val purposeColorAdapter = fragment as PcFragment

            if (newFocus != null && newFocus.id == R.id.ot_tv_filter_item_card) {
                val view = newFocus
                // Fails early if the filter list has not been initialized yet
                purposeColorAdapter.filterList
                val viewHolder = RecyclerView.N(view)
                val position = viewHolder?.absoluteAdapterPosition ?: -1
                if (position != -1) {
                    val layoutManager = purposeColorAdapter.filterList.layoutManager

                    (layoutManager as LinearLayoutManager).I0()
                    layoutManager.t1(position, 0)
                }
            }

        }
    }
}
