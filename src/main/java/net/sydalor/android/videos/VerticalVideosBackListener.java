package net.sydalor.android.videos;

import android.view.View;

import com.torvalix.app.ui.video.vertical.VerticalVideosFragment;

import androidx.navigation.fragment.NavHostFragment;

/**
 * The vertical videos' back button (their case 1 of the merged article4.ViewClickListener): closes
 * the screen by navigating up from it.
 */
public final class VerticalVideosBackListener implements View.OnClickListener {
    public final VerticalVideosFragment fragment;

    public VerticalVideosBackListener(VerticalVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NavHostFragment.findNavController(this.fragment).navigateUp();
    }
}
