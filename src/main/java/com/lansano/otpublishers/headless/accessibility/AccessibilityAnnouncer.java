/*
 * Runs as a task that sends one announcement accessibility event carrying the stored text through
 * the stored AccessibilityManager. The mode only changes how the event is built, and every mode
 * throws NullPointerException on a null text before any event is obtained.
 */
package com.lansano.otpublishers.headless.accessibility;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityAnnouncer implements Runnable {

    /**
     * Mode 0 obtains an untyped event and sets its type afterwards. Any other value obtains a
     * typed event and also copies the text into its content description, so modes 1 and 2 behave
     * the same.
     */
    public final int mode;
    public final String text;
    public final AccessibilityManager accessibilityManager;

    public AccessibilityAnnouncer(String text, AccessibilityManager accessibilityManager, int mode) {
        this.mode = mode;
        this.text = text;
        this.accessibilityManager = accessibilityManager;
    }

    @Override
    public final void run() {
        String text = this.text;
        AccessibilityManager accessibilityManager = this.accessibilityManager;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(text, "$text");
                AccessibilityEvent event = AccessibilityEvent.obtain();
                event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                event.getText().add(text);
                // The event goes to the manager as soon as it is filled, so the caller decides
                // when this runs.
                accessibilityManager.sendAccessibilityEvent(event);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(text, "$text");
                final AccessibilityEvent accessibilityEvent = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                accessibilityEvent.getText().add(text);
                accessibilityEvent.setContentDescription(text);
                accessibilityManager.sendAccessibilityEvent(accessibilityEvent);
                return;
            default:
                Intrinsics.checkNotNullParameter(text, "$text");
                final AccessibilityEvent event1 = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                event1.getText().add(text);
                event1.setContentDescription(text);
                accessibilityManager.sendAccessibilityEvent(event1);
                return;
        }
    }
}
