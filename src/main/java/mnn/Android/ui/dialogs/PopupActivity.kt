/*
 * Hosts a PopupFragment inside the shared popup activity base.
 */
package mnn.Android.ui.dialogs

import mnn.Android.ui.BaseFragment

class PopupActivity : BasePopupActivity() {

    override fun createFragment(): BaseFragment {
        return PopupFragment()
    }
}
