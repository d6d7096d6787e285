/*
 * Closes the dialog held in VersionChecker's static field when a dialog button is pressed, and
 * does nothing if that field is null.
 */
package net.sydalor.android.rate;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AlertDialog shown = VersionChecker.dialog;
        if (shown != null) {
            shown.dismiss();
        }
    }
}
