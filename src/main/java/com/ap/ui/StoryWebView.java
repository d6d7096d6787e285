/*
 * Web view that reports its vertical scroll position to an optional listener, keeps the offset of
 * real scroll moves in offSetDp, and adds a fixed header to loads that take headers. A touch-down
 * fires a synthetic scroll event with -1 as the old coordinates, so the listener hears the current
 * position while offSetDp stays unchanged.
 */
package com.ap.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.ap.ui.gestures.scroll.WebViewScroll;

import java.util.HashMap;
import java.util.Map;

public class StoryWebView extends WebViewScroll
{
	public int webViewHeight;
	public int offSetDp;
	public int offSetPx;
	
	public StoryWebView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public StoryWebView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

	}

	public StoryWebView(Context context)
	{
		super(context);
	}
	
	public interface ScrollListener{
		public void onScrollChanged(int scrollY);
	}
	
	private ScrollListener scrollListener;
	
	
	
	public void setScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			//force a scroll changed event when the user touches the webview
			onScrollChanged(getScrollX(), getScrollY(), -1, -1);

		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		super.onScrollChanged(l, t, oldl, oldt);
		
		// -1 marks the synthetic call from onTouchEvent, so only real scroll changes update
		// offSetDp.
		if (oldl != -1 && oldt != -1)
		{
			offSetDp = t;
		}
		if (scrollListener != null)
		{
			scrollListener.onScrollChanged(t);
		}
	}
	
	@Override
	public void loadUrl(String url, Map<String, String> additionalHttpHeaders)
	{
		// A null map is replaced so the header can be added; a map passed in is changed in place.
		if (additionalHttpHeaders == null)
		{
			additionalHttpHeaders = new HashMap<String, String>();
		}
		additionalHttpHeaders.put("Test", "Hello!");

		super.loadUrl(url, additionalHttpHeaders);
		
		Log.d("main", "loadUrl with headers: " + url);
	}
	
}
