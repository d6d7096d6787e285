/*
 * Turns ACTION_CLICK from accessibility services into calls on the E0 object of the f0 held in b,
 * with the kind given at construction choosing the call; every other action goes to the platform
 * delegate. Kind 0 calls s0(true) and the other kinds call a with a fixed int. Only
 * performAccessibilityAction is overridden, so node info is built by the platform.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Forwards click actions from accessibility services on the banner's views to its listener.
 */
public final class g0 extends View.AccessibilityDelegate {
    /**
     * Chooses the call on E0: 0 calls s0(true), 1 passes 11, 2 passes 12, 3 passes 15, 4 passes
     * 16, and any other value passes 13.
     */
    public final int a;
    public final f0 b;

    public g0(f0 fragment, int kind) {
        super();
        a = kind;
        b = fragment;
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        switch (a) {
            case 0:
                {
                    boolean handled;
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        // E0 is read on every click rather than cached, so a listener set or
                        // cleared later is picked up; when it is null the click is still reported
                        // handled and nothing else happens.
                        d listener = b.E0;
                        handled = true;
                        if (listener != null) {
                            listener.s0(true);
                        }
                    } else {
                        // Non-click actions, including focus actions, reach
                        // View.AccessibilityDelegate and its result is returned unchanged.
                        handled = super.performAccessibilityAction(host, action, args);
                    }
                    return handled;
                }
            case 1:
                {
                    boolean handled;
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        d listener = b.E0;
                        if (listener != null) {
                            listener.a(11);
                        }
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
                        d listener = b.E0;
                        if (listener != null) {
                            listener.a(12);
                        }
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
                        d listener = b.E0;
                        if (listener != null) {
                            listener.a(15);
                        }
                        handled = true;
                    } else {
                        handled = super.performAccessibilityAction(host, action, args);
                    }
                    return handled;
                }
            case 4:
                {
                    boolean handled;
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        d listener = b.E0;
                        if (listener != null) {
                            listener.a(16);
                        }
                        handled = true;
                    } else {
                        handled = super.performAccessibilityAction(host, action, args);
                    }
                    return handled;
                }
            default:
                {
                    // The default branch covers every kind outside 0 to 4, so any such value sends
                    // 13.
                    boolean handled;
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        d listener = b.E0;
                        if (listener != null) {
                            listener.a(13);
                        }
                        handled = true;
                    } else {
                        handled = super.performAccessibilityAction(host, action, args);
                    }
                    return handled;
                }
        }
    }
}
