/*
 * Activity whose only job is to hand its base class a new VideoPlayerFragment.
 */
package mnn.Android.ui.video

import mnn.Android.ui.BaseFragment
import mnn.Android.ui.FragmentPlaceholderActivity

class VideoPlayerActivity : FragmentPlaceholderActivity() {

    override fun createFragment(): BaseFragment {
        return VideoPlayerFragment()
    }
}
