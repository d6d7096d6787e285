package mnn.Android.ui.dialogs

import android.os.Bundle
import mnn.Android.ui.FragmentPlaceholderActivity

/**
 * Placeholder activity for short popups: it is closed by touching outside of it, and shows
 * without a window animation.
 */
abstract class BasePopupActivity : FragmentPlaceholderActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFinishOnTouchOutside(true)
    }

    override fun finish() {
        super.finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }
}
