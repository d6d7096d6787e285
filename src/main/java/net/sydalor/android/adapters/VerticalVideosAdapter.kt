package net.sydalor.android.adapters

import com.xwray.groupie.GroupieAdapter
import net.sydalor.android.video2.VideoViewModel

/**
 * The pager adapter of the vertical videos screen: one full-screen page a video of the view
 * model's playlist. The screen fills it (update) each time the playlist comes.
 */
class VerticalVideosAdapter(@JvmField val viewModel: VideoViewModel) : GroupieAdapter()
