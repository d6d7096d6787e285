/*
 * Handles accessibility actions for the buttons of an SDK list screen backed by a
 * FilterSelectionListener, with one delegate per button and its mode picking the behaviour. Clicks
 * in modes 1 to 9 and the default are consumed and return true. Mode 0 notifies the listener but
 * still hands the click to the default handling. Modes 2 to 4 report action-button clicks with a
 * code and label, modes 5 and 6 route through KeyEventHelper, and later modes apply an alphabet
 * filter with the matching button. Only modes 0 and 6 add the click action to the node info.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper;
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvDataProvider;

import kotlin.jvm.internal.Intrinsics;

public final class VendorListAccessibilityDelegate2 extends View.AccessibilityDelegate {
    public final FilterSelectionListener fragment;
    /**
     * 0 is the pre-click hook, 1 is handleClickAction, 2 to 4 are allow all, reject all and
     * confirm, 5 is continue without accepting, 6 is close, and 7 to 9 filter A_F, G_L and M_R;
     * any other value filters S_Z.
     */
    public final int mode;

    public VendorListAccessibilityDelegate2(FilterSelectionListener fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(host, "host");
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    // There is no early return: onBeforeClick runs first, and the default handling
                    // then decides the result.
                    this.fragment.onBeforeClick();
                }
                return super.performAccessibilityAction(host, action, args);
            case 1:
                Intrinsics.checkNotNullParameter(host, "host");
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    // The click is consumed, so the default click handling does not run after
                    // handleClickAction.
                    this.fragment.handleClickAction();
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            case 2:
                Intrinsics.checkNotNullParameter(host, "host");
                FilterSelectionListener filterSelectionListener = this.fragment;
                boolean z = true;
                // 1 = focus, 64 = accessibility focus
                if (action == 1 || action == 64) {
                    filterSelectionListener.onActionButtonFocused();
                }
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    filterSelectionListener.onActionButtonClicked(41, "SDKList - Allow All");
                } else {
                    z = super.performAccessibilityAction(host, action, args);
                }
                return z;
            case 3:
                Intrinsics.checkNotNullParameter(host, "host");
                FilterSelectionListener filterSelectionListener2 = this.fragment;
                boolean z2 = true;
                // Same focus and click handling as mode 2, but the click is reported with code 42
                // and the reject label.
                if (action == 1 || action == 64) {
                    filterSelectionListener2.onActionButtonFocused();
                }
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    filterSelectionListener2.onActionButtonClicked(42, "SDKList - Reject All");
                } else {
                    z2 = super.performAccessibilityAction(host, action, args);
                }
                return z2;
            case 4:
                Intrinsics.checkNotNullParameter(host, "host");
                FilterSelectionListener filterSelectionListener3 = this.fragment;
                boolean z3 = true;
                // Same focus and click handling as mode 2, but the click is reported with code 43
                // and the confirm label.
                if (action == 1 || action == 64) {
                    filterSelectionListener3.onActionButtonFocused();
                }
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    filterSelectionListener3.onActionButtonClicked(43, "SDKList - Confirm");
                } else {
                    z3 = super.performAccessibilityAction(host, action, args);
                }
                return z3;
            case 5:
                Intrinsics.checkNotNullParameter(host, "host");
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    FilterSelectionListener filterSelectionListener4 = this.fragment;
                    // Passes the listener's g() result, its eventCategory and eventLabel, an
                    // action name and the current TvDataProvider value, then returns true once the
                    // call completes.
                    KeyEventHelper.handleButtonAction(filterSelectionListener4.g(), filterSelectionListener4.eventCategory, filterSelectionListener4.eventLabel, "SDK_LIST_CONTINUE_WITHOUT_ACCEPTING", TvDataProvider.current());
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            case 6:
                Intrinsics.checkNotNullParameter(host, "host");
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    FilterSelectionListener filterSelectionListener5 = this.fragment;
                    // Same route as mode 5, with the close action name.
                    KeyEventHelper.handleButtonAction(filterSelectionListener5.g(), filterSelectionListener5.eventCategory, filterSelectionListener5.eventLabel, "SDK_LIST_CLOSE", TvDataProvider.current());
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            case 7:
                Intrinsics.checkNotNullParameter(host, "host");
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    FilterSelectionListener filterSelectionListener6 = this.fragment;
                    Button button = filterSelectionListener6.filterAlphabetAF;
                    // filterAlphabetAF must be assigned before a click; if it is null, the click
                    // throws UninitializedPropertyAccessException naming the property instead of
                    // being handled.
                    if (button != null) {
                        // The range key and its own button are passed together to
                        // onFilterSelected.
                        filterSelectionListener6.onFilterSelected("A_F", button);
                        return true;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("filterAlphabetAF");
                        throw null;
                    }
                }
                return super.performAccessibilityAction(host, action, args);
            case 8:
                Intrinsics.checkNotNullParameter(host, "host");
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    FilterSelectionListener filterSelectionListener7 = this.fragment;
                    Button button = filterSelectionListener7.filterAlphabetGL;
                    if (button != null) {
                        // Same as mode 7, for the G_L range and filterAlphabetGL.
                        filterSelectionListener7.onFilterSelected("G_L", button);
                        return true;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("filterAlphabetGL");
                        throw null;
                    }
                }
                return super.performAccessibilityAction(host, action, args);
            case 9:
                Intrinsics.checkNotNullParameter(host, "host");
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    FilterSelectionListener filterSelectionListener8 = this.fragment;
                    Button button = filterSelectionListener8.filterAlphabetMR;
                    if (button != null) {
                        // Same as mode 7, for the M_R range and filterAlphabetMR.
                        filterSelectionListener8.onFilterSelected("M_R", button);
                        return true;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("filterAlphabetMR");
                        throw null;
                    }
                }
                return super.performAccessibilityAction(host, action, args);
            default:
                Intrinsics.checkNotNullParameter(host, "host");
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    FilterSelectionListener filterSelectionListener9 = this.fragment;
                    Button button = filterSelectionListener9.filterAlphabetSZ;
                    if (button != null) {
                        // Same as mode 7, for the S_Z range and filterAlphabetSZ.
                        filterSelectionListener9.onFilterSelected("S_Z", button);
                        return true;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("filterAlphabetSZ");
                        throw null;
                    }
                }
                return super.performAccessibilityAction(host, action, args);
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(host, "host");
                Intrinsics.checkNotNullParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Advertises a click only for the pre-click hook button and the close button;
                // every other mode keeps the default node info.
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(host, "host");
                Intrinsics.checkNotNullParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                return;
        }
    }
}
