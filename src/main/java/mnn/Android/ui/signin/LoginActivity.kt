/*
 * Hosts the email login screen by returning a new LoginFragment.
 */
package mnn.Android.ui.signin

import mnn.Android.ui.BaseFragment
import mnn.Android.ui.FragmentPlaceholderActivity

class LoginActivity : FragmentPlaceholderActivity() {

    override fun createFragment(): BaseFragment {
        return LoginFragment()
    }

}
