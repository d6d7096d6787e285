// Stands in for the unserved consent SDK: its screens' helper (UI.Helper.ConsentScreenHelper) under the names the
// preference centre's show listener (cmp/ui/mobile/fragments/BottomSheetShowListener) calls.
package com.lansano.otpublishers.headless.UI.Helper;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ConsentUiHelper {
    private ConsentUiHelper() {
    }

    /** Whether the screen tagged [tag] may be styled (ConsentScreenHelper.H). */
    public static boolean hasFlag(Context context, String tag) {
        return ConsentScreenHelper.H(context, tag);
    }

    /** Opens the sheet in full (ConsentScreenHelper.x). */
    public static void setupBottomSheet(FragmentActivity activity, BottomSheetDialog dialog) {
        ConsentScreenHelper.x(activity, dialog);
    }
}
