// Stands in for the unserved consent SDK: what the preference centre's sheet does when it shows:
// the fragment keeps the dialog, and the sheet opens in full.
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class i implements DialogInterface.OnShowListener {
    private final j fragment;
    private final BottomSheetDialog dialog;

    public i(j fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface shown) {
        fragment.bottomSheetDialog = dialog;
        com.lansano.otpublishers.headless.UI.Helper.j.x(fragment.getActivity(), dialog);
    }
}
