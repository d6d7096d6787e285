/*
 * Routes lifecycle events to one of five behaviors chosen by the integer `kind` given at
 * construction. `owner` and `argument` are untyped and are cast to whatever the chosen branch
 * needs, so every caller must pair each kind with the matching objects. Each branch acts only on
 * one or two lifecycle events and ignores all others.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import com.torvalix.app.core.common.model.page.PageData
import net.sydalor.android.ads4.p80
import net.sydalor.android.lifecycle.LifecycleOwners
import net.sydalor.android.viewbinding.p1
import net.sydalor.sdk.NativoSDK
import kotlinx.coroutines.launch

class StateChangeObserver(
    val kind: Int,
    val owner: Any,
    val argument: Any
) : net.sydalor.android.v9.t {

    /**
     * The casts at the top of each branch run before the event check, so a wrong `owner` or
     * `argument` type throws on the first event of any kind.
     */
    override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {

            0 -> {
                val listener = owner as H
                val consentFragment = argument as g

                // On each resume, T0 is cleared and focus is reset before the down-focus targets
                // are recomputed.
                if (event == Lifecycle.Event.ON_RESUME) {
                    listener.T0 = null

                    val textViews = listOf(listener.F0, listener.E0, listener.D0)
                    for (id in textViews) {
                        id.clearFocus()
                    }

                    // The down-navigation targets are rewired only while S0 is true.
                    if (listener.S0) {
                        // When y0 is true, the first visible button among g0, h0 and d0 wins. For
                        // example, if g0 is gone and h0 is visible, h0's id is used. If none is
                        // visible, or y0 is false, the result is NO_ID.
                        val rememberId = if (consentFragment.y0) {
                            val rememberButtons = listOf(
                                consentFragment.g0,
                                consentFragment.h0,
                                consentFragment.d0
                            )

                            val rememberButton = rememberButtons.find {
                                it?.visibility == View.VISIBLE
                            }

                            rememberButton?.id ?: View.NO_ID
                        } else {
                            View.NO_ID
                        }
                        val firstButtonId = com.lansano.otpublishers.headless.cmp.ui.tv.c.f()
                        // takeIf turns NO_ID into null, so the elvis operator falls back to the id
                        // from c.f().
                        val focusId = rememberId
                            .takeIf { it != View.NO_ID }
                            ?: firstButtonId

                        // If both candidates are NO_ID, the existing nextFocusDownId of V0 and W0
                        // is left unchanged.
                        if (focusId != View.NO_ID) {
                            val nextFocusButtons = listOf(listener.V0, listener.W0)
                            for (button in nextFocusButtons) {
                                // Hidden buttons keep their previous down target.
                                if (button.visibility == View.VISIBLE) {
                                    button.nextFocusDownId = focusId
                                }
                            }
                        }
                    }
                }
            }

            1 -> {
                val controller = owner as net.sydalor.android.e1.c0
                val lifecycle = argument as net.sydalor.android.e1.n
                // The field e is assigned before the method e is called with g, and this order is
                // kept.
                if (event == Lifecycle.Event.ON_CREATE) {
                    controller.e = net.sydalor.android.d7.c.b(lifecycle)
                    controller.e(controller.g)
                }
            }

            2 -> {
                val holder = owner as net.sydalor.android.i7.n
                val observer = argument as net.sydalor.android.i7.o
                // Nothing happens for this kind until ON_DESTROY.
                if (event == Lifecycle.Event.ON_DESTROY) holder.b(observer)
            }

            3 -> {
                val adapter = owner as net.sydalor.android.tr.x
                val nativoBinding = argument as p1
                if (event == Lifecycle.Event.ON_RESUME) {
                    val url = adapter.b
                    val nativoId = nativoBinding.b

                    // Ads for this url and id pair are cleared before the section is initialized
                    // again in the same resume pass.
                    NativoSDK.clearAds(url, nativoId)

                    val param = net.sydalor.android.xh.a.a.getAndroid().getDisableProximic()
                    val sectionAdapter = p80(nativoBinding, 26, adapter, false)
                    val reason = adapter.c_3
                    NativoSDK.initSectionWithAdapter(sectionAdapter, url, reason as androidx.fragment.app.FragmentActivity)

                    val key: PageData = net.sydalor.android.gb0.a.B()
                    // The coroutine runs in the scope taken from adapter.d, not from the `source`
                    // that delivered the event.
                    val coroutineKey = LifecycleOwners.getLifecycleScope(adapter.d as androidx.lifecycle.LifecycleOwner)

                    coroutineKey.launch(
                        block = net.sydalor.android.au.j0(key, param, adapter, null)
                    )
                }
            }

            else -> {
                // Every kind other than 0 to 3 lands here.
                val navigator = owner as net.sydalor.android.zc.f
                val backStackEntry = argument as net.sydalor.android.xc.h

                if (event == Lifecycle.Event.ON_RESUME) {
                    // On resume, the entry is completed only if it is still in the current
                    // back-stack list.
                    val currentBackStack = navigator.b().e.b.getValue() as List<*>
                    if (currentBackStack.contains(backStackEntry)) {
                        // Logging is gated by zc.f.n() and does not change behavior.
                        if (net.sydalor.android.zc.f.n()) {
                            Log.v("FragmentNavigator", "Marking transition complete for entry $backStackEntry due to fragment $source view lifecycle reaching RESUMED")
                        }

                        navigator.b().c(backStackEntry)
                    }
                }

                // On destroy, the entry is completed without checking the back stack.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (net.sydalor.android.zc.f.n()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry $backStackEntry due to fragment $source view lifecycle reaching DESTROYED")
                    }

                    navigator.b().c(backStackEntry)
                }
            }
        }
    }
}
