/*
 * Hosts the new-password step of password reset by returning a new ForgotPasswordFragment.
 */
package mnn.Android.ui.signin

import mnn.Android.ui.BaseFragment
import mnn.Android.ui.FragmentPlaceholderActivity

class ForgotPasswordActivity : FragmentPlaceholderActivity() {

    override fun createFragment(): BaseFragment {
        return ForgotPasswordFragment()
    }
}
