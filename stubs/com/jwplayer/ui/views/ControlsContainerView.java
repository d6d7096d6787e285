// Stand-in for the unserved player SDK's public API: the container of the player's controls,
// laid over the video inside a JWPlayerView.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ControlsContainerView extends FrameLayout {
    public ControlsContainerView(Context context) {
        super(context);
    }

    public ControlsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
