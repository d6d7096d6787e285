/*
 * Immutable value that pairs a TV button view with an integer position and a confirm flag.
 * Equality and hashing use all three fields, so two instances built from the same position, view
 * and flag compare equal.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv;

import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;

// TV UI flow. A button paired with its position and a flag indicating whether
// it is the confirm button. Compared by value.
public final class ButtonWithPosition {
    public final int position;
    public final Button view;
    public final boolean isConfirmButton;

    public ButtonWithPosition(int position, Button view, boolean isConfirmButton) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.position = position;
        this.view = view;
        this.isConfirmButton = isConfirmButton;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ButtonWithPosition)) {
            return false;
        }
        ButtonWithPosition buttonWithPosition = (ButtonWithPosition) o;
        if (this.position != buttonWithPosition.position) {
            return false;
        }
        // Views are compared with equals rather than identity, and the confirm flag decides only
        // once position and view already match.
        if (Intrinsics.areEqual(this.view, buttonWithPosition.view)) {
            return this.isConfirmButton == buttonWithPosition.isConfirmButton;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This is the usual multiply-by-31 combination: for position 2, view hash h and confirm
        // true the result is (h + 2*31)*31 + 1 = 31h + 1923.
        return (this.isConfirmButton ? 1 : 0) + ((this.view.hashCode() + (Integer.hashCode(this.position) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ButtonWithPosition(position=" + this.position + ", view=" + this.view + ", isConfirmButton=" + this.isConfirmButton + ')';
    }
}
