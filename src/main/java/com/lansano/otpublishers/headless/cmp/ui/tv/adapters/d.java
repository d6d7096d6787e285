/*
 * Callbacks for position selection, checked-state changes and one argument-free event.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

public interface d {
    void a(int position);

    void a(int position, boolean isChecked, boolean isUserAction);

    void a();
}
