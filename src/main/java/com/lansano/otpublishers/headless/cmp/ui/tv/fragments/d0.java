/*
 * Routes accessibility actions on the vendor list views to the a0 object held in b, with the int
 * given at construction choosing which behaviour applies. Every kind acts on ACTION_CLICK, kinds 4
 * to 6 also react to focus actions, and any action a kind does not consume goes to the platform
 * delegate, whose result is returned. Several kinds first read a Kotlin lateinit view from b and
 * raise UninitializedPropertyAccessException naming that property when it was never assigned, so
 * the delegate must only receive actions after those views exist.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

/**
 * Accessibility delegate for the views of the vendor list screen.
 * {@link #a} selects which view the delegate serves.
 */
public final class d0 extends View.AccessibilityDelegate {
    /**
     * Selects the behaviour in both overrides; values 0 to 9 have their own cases in
     * performAccessibilityAction, and any other value takes the default branch, which drives the
     * G_L filter.
     */
    public final int a;
    /**
     * Dereferenced without a null check whenever a case acts on a click or, for kinds 4 to 6, on a
     * focus action, so a null here fails at that moment rather than at construction.
     */
    public final a0 b;

    public d0(a0 fragment, int kind) {
        super();
        a = kind;
        b = fragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // Only kinds 0 and 8 advertise ACTION_CLICK on the node; the other kinds keep the
        // platform's node info, although performAccessibilityAction still consumes a click for
        // them.
        switch (a) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK);
                return;
            case 8:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        switch (a) {
            case 0:
                {
                    boolean handled;
                    // On click, the view in y0_2 is marked not important for accessibility before
                    // e0 runs, so services stop reporting it; any other action goes to the
                    // platform delegate.
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        a0 fragment = b;
                        View backButton = fragment.y0_2;
                        if (backButton == null) {
                            // throwUninitializedPropertyAccessException always throws, here naming
                            // vlBack, so the throw null after it is never reached; the same
                            // pattern guards every lateinit read below.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vlBack");
                            throw null;
                        }
                        backButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                        fragment.e0();
                        handled = true;
                    } else {
                        handled = super.performAccessibilityAction(host, action, args);
                    }
                    return handled;
                }
            // Kinds 1, 2, 9 and the default share one pattern: on click they pass a range key and
            // its filter button to r0, for example kind 1 sends "M_R" with N0 and kind 9 sends
            // "A_F" with L0.
            case 1:
                {
                    boolean handled;
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        a0 fragment = b;
                        Button button = fragment.N0;
                        if (button == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("filterAlphabetMR");
                            throw null;
                        }
                        fragment.r0("M_R", button);
                        handled = true;
                    } else {
                        handled = super.performAccessibilityAction(host, action, args);
                    }
                    return handled;
                }
            case 2:
                {
                    boolean handled;
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        a0 fragment = b;
                        Button button = fragment.O0;
                        if (button == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("filterAlphabetSZ");
                            throw null;
                        }
                        fragment.r0("S_Z", button);
                        handled = true;
                    } else {
                        handled = super.performAccessibilityAction(host, action, args);
                    }
                    return handled;
                }
            case 3:
                {
                    boolean handled;
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        // Kind 3 reads no view before calling H0, so unlike the filter kinds it
                        // cannot raise the uninitialized-property exception.
                        b.H0();
                        handled = true;
                    } else {
                        handled = super.performAccessibilityAction(host, action, args);
                    }
                    return handled;
                }
            case 4:
                {
                    a0 fragment = b;
                    // handled starts true and is replaced only for non-click actions, so a focus
                    // action first runs D0 and then still reaches the platform delegate, whose
                    // result is returned.
                    boolean handled = true;
                    if (action == AccessibilityNodeInfo.ACTION_FOCUS
                            || action == AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
                        fragment.D0();
                    }
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        // A click passes 31 and a label to A0; kinds 5 and 6 differ only in
                        // passing 32 or 33 with their own labels.
                        fragment.A0(31, "VendorList - Allow All");
                    } else {
                        handled = super.performAccessibilityAction(host, action, args);
                    }
                    return handled;
                }
            case 5:
                {
                    a0 fragment = b;
                    boolean handled = true;
                    if (action == AccessibilityNodeInfo.ACTION_FOCUS
                            || action == AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
                        fragment.D0();
                    }
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        fragment.A0(32, "VendorList - Reject All");
                    } else {
                        handled = super.performAccessibilityAction(host, action, args);
                    }
                    return handled;
                }
            case 6:
                {
                    a0 fragment = b;
                    boolean handled = true;
                    if (action == AccessibilityNodeInfo.ACTION_FOCUS
                            || action == AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
                        fragment.D0();
                    }
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        fragment.A0(33, "VendorList - Confirm");
                    } else {
                        handled = super.performAccessibilityAction(host, action, args);
                    }
                    return handled;
                }
            case 7:
                {
                    boolean handled;
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        a0 fragment = b;
                        // Kinds 7 and 8 make the same call to e.i with g(), r0, t0 and v0 from b,
                        // differing only in the string key passed.
                        com.lansano.otpublishers.headless.UI.Helper.e.i(fragment.g(), fragment.r0, fragment.t0,
                                "VENDOR_LIST_CONTINUE_WITHOUT_ACCEPTING", fragment.v0);
                        handled = true;
                    } else {
                        handled = super.performAccessibilityAction(host, action, args);
                    }
                    return handled;
                }
            case 8:
                {
                    boolean handled;
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        a0 fragment = b;
                        com.lansano.otpublishers.headless.UI.Helper.e.i(fragment.g(), fragment.r0, fragment.t0,
                                "VENDOR_LIST_CLOSE", fragment.v0);
                        handled = true;
                    } else {
                        handled = super.performAccessibilityAction(host, action, args);
                    }
                    return handled;
                }
            case 9:
                {
                    boolean handled;
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        a0 fragment = b;
                        Button button = fragment.L0;
                        if (button == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("filterAlphabetAF");
                            throw null;
                        }
                        fragment.r0("A_F", button);
                        handled = true;
                    } else {
                        handled = super.performAccessibilityAction(host, action, args);
                    }
                    return handled;
                }
            default:
                {
                    // Any kind value outside 0 to 9 lands here and drives the G_L filter with M0.
                    boolean handled;
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        a0 fragment = b;
                        Button button = fragment.M0;
                        if (button == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("filterAlphabetGL");
                            throw null;
                        }
                        fragment.r0("G_L", button);
                        handled = true;
                    } else {
                        handled = super.performAccessibilityAction(host, action, args);
                    }
                    return handled;
                }
        }
    }
}
