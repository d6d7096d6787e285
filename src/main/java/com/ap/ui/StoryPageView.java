/*
 * RelativeLayout with the three standard view constructors and no-op hooks for initialization and
 * scroll-gesture control.
 */
package com.ap.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class StoryPageView extends RelativeLayout
{
    public StoryPageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public StoryPageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public StoryPageView(Context context)
    {
        super(context);
    }

    // empty hooks that subclasses may override
    public void onInitialized()
	{}

    public void disableScrollGesture()
	{}

	public void enableScrollGesture()
	{}
}
