/*
 * Hosts RegisterFragment, creating a fresh instance each time one is requested.
 */
package mnn.Android.ui.signin

import mnn.Android.ui.BaseFragment
import mnn.Android.ui.FragmentPlaceholderActivity

class RegisterActivity : FragmentPlaceholderActivity() {
    override fun createFragment(): BaseFragment {
        return RegisterFragment()
    }
}
