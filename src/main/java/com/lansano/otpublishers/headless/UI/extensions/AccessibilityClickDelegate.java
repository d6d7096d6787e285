/*
 * Supplies accessibility node info for a view: the inherited originalDelegate fills in the node
 * first, then a click action is added whose announced text is the stored label. The mode field
 * only decides whether host is null-checked first.
 */
package com.lansano.otpublishers.headless.UI.extensions;

import android.view.View;

import net.sydalor.android.accessibility.AccessibilityAction;
import net.sydalor.android.accessibility.NodeInfoWrapper;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.view.AccessibilityDelegateBase;

public final class AccessibilityClickDelegate extends AccessibilityDelegateBase {

    public final String label;
    public final int mode;

    public AccessibilityClickDelegate(String label, int mode) {
        this.mode = mode;
        this.label = label;
    }

    // Action id 16 is the click action; the label is what gets announced for it.
    @Override
    public final void onInitializeNodeInfo(View host, NodeInfoWrapper info) {
        // Mode 0 checks host for null first and throws instead of passing null on. Any other mode
        // skips that check, and the rest of the work is the same.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(host, "host");
                originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
                info.addAction(new AccessibilityAction(16, this.label));
                break;
            default:
                originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
                info.addAction(new AccessibilityAction(16, label));
                break;
        }
    }
}
