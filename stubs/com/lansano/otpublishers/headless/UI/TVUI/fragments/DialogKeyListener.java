// Stands in for the unserved consent SDK: the key listener of its sheets. The build uses one kind,
// 25, which the preference centre's show listener (cmp/ui/mobile/fragments/BottomSheetShowListener)
// sets on the sheet it has made non-cancelable: BACK, on its release, closes the sheet, as the
// SDK's other preference centre does with BACK (cmp/ui/tv/fragments/DialogBackKeyListener, kind 0).
package com.lansano.otpublishers.headless.UI.TVUI.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    private final DialogFragment fragment;

    /** [kind] 25 is the preference centre's, the only kind the build makes. */
    public DialogKeyListener(DialogFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            fragment.dismiss();
            return true;
        }
        return false;
    }
}
