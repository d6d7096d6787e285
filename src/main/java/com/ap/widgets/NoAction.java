package com.ap.widgets;

/**
 * A Runnable that does nothing.
 */
public final class NoAction implements Runnable {
	/**
	 * Left empty on purpose; used where a Runnable is required but no action is wanted.
	 */
	@Override
	public void run() {
	}
}
