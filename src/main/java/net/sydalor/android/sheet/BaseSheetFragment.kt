package net.sydalor.android.sheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The app's bottom sheets (the display settings' theme sheet): a Material bottom sheet that its
 * option rows close once they have acted.
 */
open class BaseSheetFragment : BottomSheetDialogFragment() {

    fun dismissSheet() {
        dismiss()
    }
}
