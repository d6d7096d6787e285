/*
 * Makes the consent check boxes of the g object in b appear to accessibility services as checkable
 * CheckBox nodes and turns a click into a state change. Kind 0 serves consentCheckBox (i0) and any
 * other kind serves offCheckBox (k0). onInitializeAccessibilityNodeInfo reports the served box's
 * current checked state, and performAccessibilityAction consumes ACTION_CLICK only when m0 is
 * non-null and ct0.d.u(m0) is true, otherwise the platform delegate handles the action. The u0_2
 * flag chooses between flipping one box and keeping the on/off pair j0 and k0 mutually exclusive.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;

/**
 * Exposes the consent check boxes as checkable items to accessibility services
 * and toggles them on a click action.
 */
public final class f extends View.AccessibilityDelegate {
    /**
     * 0 selects consentCheckBox; every other value selects offCheckBox.
     */
    public final int a;
    public final g b;

    public f(g fragment, int kind) {
        super();
        a = kind;
        b = fragment;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        switch (a) {
            case 0:
                {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.addAction(AccessibilityNodeInfo.ACTION_CLICK);
                    info.setCheckable(true);
                    // The class name makes services announce the host as a check box, and
                    // setChecked reads the live box each time the node is built, so the spoken
                    // state follows the view.
                    info.setClassName("android.widget.CheckBox");
                    CompoundButton consentCheckBox = b.i0;
                    if (consentCheckBox == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("consentCheckBox");
                        throw null;
                    }
                    info.setChecked(consentCheckBox.isChecked());
                    return;
                }
            default:
                {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.addAction(AccessibilityNodeInfo.ACTION_CLICK);
                    info.setClassName("android.widget.CheckBox");
                    info.setCheckable(true);
                    CompoundButton offCheckBox = b.k0;
                    if (offCheckBox == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("offCheckBox");
                        throw null;
                    }
                    info.setChecked(offCheckBox.isChecked());
                    return;
                }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        switch (a) {
            case 0:
                {
                    g fragment = this.b;
                    Context context = fragment.m0;
                    boolean handled;
                    // Both conditions must hold before a click is consumed; a null m0 or a false
                    // d.u result leaves the click, and every other action, to the platform
                    // delegate.
                    if (context != null && net.sydalor.android.ct0.d.u(context)
                            && action == AccessibilityNodeInfo.ACTION_CLICK) {
                        // With u0_2 true the consent box flips on each click and f0 receives the
                        // new state after the box is set, for example an unchecked box becomes
                        // checked and then f0(true) runs.
                        boolean singleToggle = fragment.u0_2;
                        handled = true;
                        if (singleToggle) {
                            CompoundButton consentCheckBox = fragment.i0;
                            if (consentCheckBox == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("consentCheckBox");
                                throw null;
                            }
                            boolean newState = !consentCheckBox.isChecked();
                            CompoundButton consentCheckBoxToSet = fragment.i0;
                            if (consentCheckBoxToSet == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("consentCheckBox");
                                throw null;
                            }
                            consentCheckBoxToSet.setChecked(newState);
                            fragment.f0(newState);
                        } else {
                            // With u0_2 false the on/off pair acts like radio buttons: a click
                            // while j0 is unchecked calls f0(true), checks j0 and unchecks k0,
                            // while a click with j0 already checked changes nothing yet still
                            // returns true.
                            CompoundButton onCheckBox = fragment.j0;
                            if (onCheckBox == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onCheckBox");
                                throw null;
                            }
                            if (!onCheckBox.isChecked()) {
                                // Here f0 runs before either box changes, the reverse of the
                                // single-toggle order above.
                                fragment.f0(true);
                                CompoundButton onCheckBoxToSet = fragment.j0;
                                if (onCheckBoxToSet == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onCheckBox");
                                    throw null;
                                }
                                onCheckBoxToSet.setChecked(true);
                                CompoundButton offCheckBox = fragment.k0;
                                if (offCheckBox == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("offCheckBox");
                                    throw null;
                                }
                                offCheckBox.setChecked(false);
                            }
                        }
                    } else {
                        handled = super.performAccessibilityAction(host, action, args);
                    }
                    return handled;
                }
            default:
                {
                    g fragment = this.b;
                    Context context = fragment.m0;
                    boolean handled;
                    // The null check on m0 is split out here but gives the same outcome as kind 0:
                    // without a context the platform delegate handles every action.
                    if (context != null) {
                        if (net.sydalor.android.ct0.d.u(context) && action == AccessibilityNodeInfo.ACTION_CLICK) {
                            boolean singleToggle = fragment.u0_2;
                            handled = true;
                            // In single-toggle mode the off box only flips, and unlike kind 0 no
                            // f0 call is made.
                            if (singleToggle) {
                                CompoundButton offCheckBox = fragment.k0;
                                if (offCheckBox == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("offCheckBox");
                                    throw null;
                                }
                                offCheckBox.setChecked(!offCheckBox.isChecked());
                            } else {
                                CompoundButton offCheckBox = fragment.k0;
                                if (offCheckBox == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("offCheckBox");
                                    throw null;
                                }
                                // Mirror of kind 0's pair logic: if k0 is unchecked, f0(false)
                                // runs, then j0 is unchecked and k0 checked; with j0 checked and
                                // k0 unchecked one click swaps them, and a second click does
                                // nothing.
                                if (!offCheckBox.isChecked()) {
                                    fragment.f0(false);
                                    CompoundButton onCheckBox = fragment.j0;
                                    if (onCheckBox == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onCheckBox");
                                        throw null;
                                    }
                                    onCheckBox.setChecked(false);
                                    CompoundButton offCheckBoxToSet = fragment.k0;
                                    if (offCheckBoxToSet == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("offCheckBox");
                                        throw null;
                                    }
                                    offCheckBoxToSet.setChecked(true);
                                }
                            }
                        } else {
                            handled = super.performAccessibilityAction(host, action, args);
                        }
                    } else {
                        handled = super.performAccessibilityAction(host, action, args);
                    }
                    return handled;
                }
        }
    }
}
