// Stands in for the unserved consent SDK: its screens' helper (UI.Helper.j here) under the names the
// preference centre's show listener (cmp/ui/mobile/fragments/BottomSheetShowListener) calls.
package com.lansano.otpublishers.headless.UI.Helper;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ConsentUiHelper {
    private ConsentUiHelper() {
    }

    /** Whether the screen tagged [tag] may be styled (j.H). */
    public static boolean hasFlag(Context context, String tag) {
        return j.H(context, tag);
    }

    /** Opens the sheet in full (j.x). */
    public static void setupBottomSheet(FragmentActivity activity, BottomSheetDialog dialog) {
        j.x(activity, dialog);
    }
}
