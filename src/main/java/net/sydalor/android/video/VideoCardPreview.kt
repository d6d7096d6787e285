package net.sydalor.android.video

import androidx.lifecycle.ViewModel

/**
 * The view model of the video card previews; it holds no state of its own.
 */
class VideoCardPreview : ViewModel()
