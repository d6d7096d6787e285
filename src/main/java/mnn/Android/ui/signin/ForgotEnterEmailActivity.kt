/*
 * Hosts the email-entry step of password reset by returning a new ForgotEnterEmailFragment.
 */
package mnn.Android.ui.signin

import mnn.Android.ui.BaseFragment
import mnn.Android.ui.FragmentPlaceholderActivity

class ForgotEnterEmailActivity : FragmentPlaceholderActivity() {

    override fun createFragment(): BaseFragment {
        return ForgotEnterEmailFragment()
    }

}
