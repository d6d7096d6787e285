/*
 * Collects flow values for a TopStoriesFragment, using kind to pick the handler. Kind 0 takes a
 * nullable Boolean: null is ignored, false shows the content group and hides the alternate group,
 * and true does the reverse. Every non-null value then refreshes the views and donation
 * visibility, launches a q0 job with the flag and marks the fragment as having received state. Any
 * other kind only reacts to g states, resizing the donate text. Each view access goes through the
 * nullable binding, so nothing is touched once the binding is gone.
 */
package net.sydalor.android.settings2

import com.torvalix.app.ui.topstories.TopStoriesFragment
import mnn.Android.R
import kotlinx.coroutines.BuildersKt
import net.sydalor.android.debounce.a1
import net.sydalor.android.actions.q0
import net.sydalor.android.lifecycle.LifecycleOwners
import kotlinx.coroutines.launch

class TopStoriesCollector(@JvmField val fragment: TopStoriesFragment, @JvmField val kind: Int) :
    kotlinx.coroutines.flow.FlowCollector<Any?> {

    suspend fun b(b1: Boolean?) {
        // A null value leaves the views, the jobs and stateReceived untouched.
        if (b1 == null) {
            return
        }
        if (!b1) {
            // This a1 job is launched only for false.
            launch(LifecycleOwners.getLifecycleScope(fragment), null, null, a1(2, null, 7), 3)
            fragment.binding?.let { net.sydalor.android.views.ViewFinder.show(it.contentGroup) }
            net.sydalor.android.logging.LogTree.e()
            fragment.binding?.let { net.sydalor.android.views.ViewFinder.hide(it.alternateGroup) }
        } else {
            fragment.binding?.let { net.sydalor.android.views.ViewFinder.hide(it.contentGroup) }
            net.sydalor.android.logging.LogTree.e()
            fragment.binding?.let { net.sydalor.android.views.ViewFinder.show(it.alternateGroup) }
        }
        fragment.refreshViews()
        TopStoriesFragment.updateDonationVisibility(fragment)
        BuildersKt.P()
        net.sydalor.android.logging.LogTree.e()
        BuildersKt.launch(LifecycleOwners.getLifecycleScope(fragment), null, null, q0(2, fragment, null, b1), 3)
        // Set last, so it turns true only after a non-null value has been fully applied.
        fragment.stateReceived = true
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> b(value as Boolean?)
            else -> {
                val state = value as net.sydalor.android.sn.h
                if (state is net.sydalor.android.sn.g) {
                    val dimensionPixelSize = fragment.W().resources.getDimensionPixelSize(R.dimen.donate_font_size)
                    state.toString()
                    net.sydalor.android.logging.LogTree.e()
                    val binding = fragment.binding
                    if (binding != null) {
                        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size applies as raw pixels
                        // without a second scaling step.
                        binding.topStoriesDonate.setTextSize(0, dimensionPixelSize.toFloat())
                    }
                    // Runs even when the binding is null, after the text size has been updated.
                    TopStoriesFragment.updateDonationVisibility(fragment)
                }
            }
        }
    }
}
