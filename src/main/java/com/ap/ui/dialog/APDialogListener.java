/*
 * Callbacks for a dialog's positive and negative button presses.
 */
package com.ap.ui.dialog;

public interface APDialogListener {
	public void onPositiveButton();
	public void onNegativeButton();
}
