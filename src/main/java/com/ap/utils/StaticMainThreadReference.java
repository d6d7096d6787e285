package com.ap.utils;

import android.app.Activity;
import android.os.Handler;
import android.view.Display;

/**
 * A static reference to classes that can be initialized on the main thread and 
 * released when everything shuts down. Additionally, anything that needs this must
 * check for nulls when being accessed. 
 *
 */
public class StaticMainThreadReference {
	
	/**
	 * Written only from initGlobalVariables; readers may see null before it runs and must check.
	 */
	private static Handler mainThreadHander;
	private static Display display;
	
	public synchronized static Handler getMainThreadHander() {
		return mainThreadHander;
	}

	private synchronized static void setMainThreadHander(Handler mainThreadHander) {
		StaticMainThreadReference.mainThreadHander = mainThreadHander;
	}

	public synchronized static Display getDisplay() {
		return display;
	}

	private synchronized static void setDisplay(Display display) {
		StaticMainThreadReference.display = display;
	}
	
	/**
	 * Initialize any global variables. make sure this is called from the main thread.
	 */
	public synchronized static void initGlobalVariables(Activity a) {
		// Reinitializes both when either is missing, so a non-null value can be replaced.
		if (mainThreadHander == null || display == null) {
			// A Handler created with no Looper binds to the calling thread, which is why this must
			// run on the main thread.
			setMainThreadHander(new Handler());
			setDisplay(a.getWindowManager().getDefaultDisplay());
		}
	}
}
