/*
 * Base for settings-menu entries: each keeps the context and title given at construction, and run
 * only delegates to the subclass's action, so callers can hold entries as plain Runnables and read
 * their titles.
 */
package com.ap.widgets.settings;

import android.content.Context;

public abstract class SettingsRunnable implements Runnable {
	protected final Context context;
	protected final String title;

	public SettingsRunnable(Context context, String title) {
		this.context = context;
		this.title = title;
	}

	@Override
	public void run() {
		action();
	}
	
	protected abstract void action();

	public Context getContext() {
		return context;
	}

	public String getTitle() {
		return title;
	}
}
