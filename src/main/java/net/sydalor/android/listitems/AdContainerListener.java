/*
 * Declares the four no-argument events an ad container can report: dismiss, select, hide and show.
 */
package net.sydalor.android.listitems;

public interface AdContainerListener {
    void onDismiss();

    void onSelect();

    void onHide();

    void onShow();
}
