/*
 * Configures the preference center's bottom sheet once it is shown: stores the dialog on the
 * fragment, runs extra sheet setup only when a flag is set and a helper exists, blocks cancelling,
 * sets the title, makes the sheet's background transparent and installs a key listener.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.UI.Helper.ConsentUiHelper
import com.lansano.otpublishers.headless.UI.TVUI.fragments.DialogKeyListener
import mnn.Android.R

class BottomSheetShowListener(val fragment: PreferenceCenterFragment,
                              val bottomSheetDialog: BottomSheetDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // The cast throws if the shown dialog is null or not a BottomSheetDialog.
        fragment.bottomSheetDialog = dialog as BottomSheetDialog

        if (ConsentUiHelper.hasFlag(fragment.appContext(), "OT_PConCreateDialog")
                && fragment.helper != null) {
            ConsentUiHelper.setupBottomSheet(
                fragment.requireActivity(),
                fragment.bottomSheetDialog
            )
        }

        // Neither cancelling nor a tap outside the sheet can dismiss it.
        fragment.bottomSheetDialog.setCancelable(false)
        fragment.bottomSheetDialog.setCanceledOnTouchOutside(false)
        // With no pcProperty, the title is left unchanged.
        fragment.pcProperty?.let {
            fragment.bottomSheetDialog.setTitle(it.title)
        }
        (bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout)
            .setBackgroundColor(Color.parseColor("#00000000"))

        fragment.bottomSheetDialog.setOnKeyListener(DialogKeyListener(fragment, 25))
    }
}
